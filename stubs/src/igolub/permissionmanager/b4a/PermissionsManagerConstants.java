// Stand-in for a permissions library class that the app only holds as the type of an unused field.
package igolub.permissionmanager.b4a;

public class PermissionsManagerConstants {
}

// The stand-in web server: serves the files of one folder on 127.0.0.1 with GET, HEAD and
// "Range: bytes=N-" requests, in place of the app's audio and version-file server.
// Run: java -cp target/classes standin.FileServer <folder> <port>
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileServer {
	/** Each request seen: method, path and Range header. */
	public static final List<String> requests = new CopyOnWriteArrayList<>();

	public static HttpServer start(File root, int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", x -> serve(root, x));
		server.start();
		return server;
	}

	public static void serve(File root, HttpExchange x) throws java.io.IOException {
		String range = x.getRequestHeaders().getFirst("Range");
		requests.add(x.getRequestMethod() + " " + x.getRequestURI().getPath() + " " + range);
		File f = new File(root, x.getRequestURI().getPath());
		if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
			x.sendResponseHeaders(404, -1);
			x.close();
			return;
		}
		long from = range == null ? 0 : Long.parseLong(range.replaceAll("bytes=(\\d+)-.*", "$1"));
		long length = f.length() - from;
		if (range != null)
			x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (f.length() - 1) + "/" + f.length());
		x.getResponseHeaders().set("Content-Length", String.valueOf(length));
		boolean head = x.getRequestMethod().equals("HEAD");
		x.sendResponseHeaders(range == null ? 200 : 206, head ? -1 : length);
		if (!head)
			try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = x.getResponseBody()) {
				in.seek(from);
				byte[] buf = new byte[16384];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			}
		x.close();
	}

	public static void main(String[] args) throws Exception {
		start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("serving " + args[0] + " on http://127.0.0.1:" + args[1]);
	}
}

-- Bundled database of the Quran audio player.
-- Build: sqlite3 db.db < db.sql
BEGIN TRANSACTION;

-- Schema version (the app migrates Ver 1 -> 2, rewriting Name1.Name).
CREATE TABLE Settings (Id INTEGER, Ver INTEGER);
INSERT INTO Settings (Id, Ver) VALUES (1, 1);

-- Complete mushafs (QualityNum 1 = only low quality available).
CREATE TABLE Name1 (Id INTEGER, Name TEXT, NameE TEXT, QualityNum INTEGER);
INSERT INTO Name1 (Id, Name, NameE, QualityNum) VALUES
  (1, 'الشيخ يحيى بن علي الحجوري', 'YahyaAlhujouri', 0),
  (2, 'شمسان بن مرشد الريمي', 'ShamsanAlraimi', 0),
  (3, 'سليمان المالي', 'SulaimanAlmali', 0),
  (4, 'عبدالرحمن بن عبدالمجيد الشميري', 'AbdulrahmanAlshumairi', 0),
  (5, 'عمر بن محمد الزريقي', 'OmarAlzuraiqi', 0),
  (6, 'ابو اليمان عدنان المصقري', 'AdnanAlmasqari', 0),
  (7, 'أبو حمزة عيسى المصنف', 'IsaAlmusannif', 1);

-- Incomplete mushafs.
CREATE TABLE Name2 (Id INTEGER, Name TEXT, NameE TEXT, QualityNum INTEGER);
INSERT INTO Name2 (Id, Name, NameE, QualityNum) VALUES
  (1, 'القارئ أبو عبدالله خالد بن سالم العدني', 'KhalidAladani', 0),
  (2, 'القارئ صالح بن أحمد الحضرمي', 'SalehAlhadrami', 1);

-- Various recitations.
CREATE TABLE Name3 (Id INTEGER, Name TEXT, NameE TEXT, QualityNum INTEGER);
INSERT INTO Name3 (Id, Name, NameE, QualityNum) VALUES
  (1, 'القارئ عبدالله بن ناصر التعزي', 'AbdullahAltaizi', 0),
  (2, 'القارئ ياسر بن سعيد الإبي', 'YasserAlibbi', 0);

-- Sura list of each reader; Lenth and Quality keep their defaults.
CREATE TABLE "YahyaAlhujouri" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO "YahyaAlhujouri" ("Id", "Name") VALUES
  (1, 'سورة الفاتحة'),
  (2, 'سورة البقرة'),
  (3, 'سورة آل عمران'),
  (4, 'سورة النساء'),
  (5, 'سورة المائدة'),
  (6, 'سورة الأنعام'),
  (7, 'سورة الأعراف'),
  (8, 'سورة الأنفال'),
  (9, 'سورة التوبة'),
  (10, 'سورة يونس'),
  (11, 'سورة هود'),
  (12, 'سورة يوسف'),
  (13, 'سورة الرعد'),
  (14, 'سورة إبراهيم'),
  (15, 'سورة الحجر'),
  (16, 'سورة النحل'),
  (17, 'سورة الإسراء'),
  (18, 'سورة الكهف'),
  (19, 'سورة مريم'),
  (20, 'سورة طه'),
  (21, 'سورة الأنبياء'),
  (22, 'سورة الحج'),
  (23, 'سورة المؤمنون'),
  (24, 'سورة النور'),
  (25, 'سورة الفرقان'),
  (26, 'سورة الشعراء'),
  (27, 'سورة النمل'),
  (28, 'سورة القصص'),
  (29, 'سورة العنكبوت'),
  (30, 'سورة الروم'),
  (31, 'سورة لقمان'),
  (32, 'سورة السجدة'),
  (33, 'سورة الأحزاب'),
  (34, 'سورة سبأ'),
  (35, 'سورة فاطر'),
  (36, 'سورة يس'),
  (37, 'سورة الصافات'),
  (38, 'سورة ص'),
  (39, 'سورة الزمر'),
  (40, 'سورة غافر'),
  (41, 'سورة فصلت'),
  (42, 'سورة الشورى'),
  (43, 'سورة الزخرف'),
  (44, 'سورة الدخان'),
  (45, 'سورة الجاثية'),
  (46, 'سورة الأحقاف'),
  (47, 'سورة محمد'),
  (48, 'سورة الفتح'),
  (49, 'سورة الحجرات'),
  (50, 'سورة ق'),
  (51, 'سورة الذاريات'),
  (52, 'سورة الطور'),
  (53, 'سورة النجم'),
  (54, 'سورة القمر'),
  (55, 'سورة الرحمن'),
  (56, 'سورة الواقعة'),
  (57, 'سورة الحديد'),
  (58, 'سورة المجادلة'),
  (59, 'سورة الحشر'),
  (60, 'سورة الممتحنة'),
  (61, 'سورة الصف'),
  (62, 'سورة الجمعة'),
  (63, 'سورة المنافقون'),
  (64, 'سورة التغابن'),
  (65, 'سورة الطلاق'),
  (66, 'سورة التحريم'),
  (67, 'سورة الملك'),
  (68, 'سورة القلم'),
  (69, 'سورة الحاقة'),
  (70, 'سورة المعارج'),
  (71, 'سورة نوح'),
  (72, 'سورة الجن'),
  (73, 'سورة المزمل'),
  (74, 'سورة المدثر'),
  (75, 'سورة القيامة'),
  (76, 'سورة الإنسان'),
  (77, 'سورة المرسلات'),
  (78, 'سورة النبأ'),
  (79, 'سورة النازعات'),
  (80, 'سورة عبس'),
  (81, 'سورة التكوير'),
  (82, 'سورة الانفطار'),
  (83, 'سورة المطففين'),
  (84, 'سورة الانشقاق'),
  (85, 'سورة البروج'),
  (86, 'سورة الطارق'),
  (87, 'سورة الأعلى'),
  (88, 'سورة الغاشية'),
  (89, 'سورة الفجر'),
  (90, 'سورة البلد'),
  (91, 'سورة الشمس'),
  (92, 'سورة الليل'),
  (93, 'سورة الضحى'),
  (94, 'سورة الشرح'),
  (95, 'سورة التين'),
  (96, 'سورة العلق'),
  (97, 'سورة القدر'),
  (98, 'سورة البينة'),
  (99, 'سورة الزلزلة'),
  (100, 'سورة العاديات'),
  (101, 'سورة القارعة'),
  (102, 'سورة التكاثر'),
  (103, 'سورة العصر'),
  (104, 'سورة الهمزة'),
  (105, 'سورة الفيل'),
  (106, 'سورة قريش'),
  (107, 'سورة الماعون'),
  (108, 'سورة الكوثر'),
  (109, 'سورة الكافرون'),
  (110, 'سورة النصر'),
  (111, 'سورة المسد'),
  (112, 'سورة الإخلاص'),
  (113, 'سورة الفلق'),
  (114, 'سورة الناس');

CREATE TABLE "ShamsanAlraimi" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO ShamsanAlraimi (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "SulaimanAlmali" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO SulaimanAlmali (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "AbdulrahmanAlshumairi" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO AbdulrahmanAlshumairi (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "OmarAlzuraiqi" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO OmarAlzuraiqi (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "AdnanAlmasqari" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO AdnanAlmasqari (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "IsaAlmusannif" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO IsaAlmusannif (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "KhalidAladani" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO KhalidAladani (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "SalehAlhadrami" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO SalehAlhadrami (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "AbdullahAltaizi" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO AbdullahAltaizi (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

CREATE TABLE "YasserAlibbi" ("Id" INTEGER(3) Not Null UNIQUE, "Name" VARCHAR(20) Not Null UNIQUE, "Lenth" VARCHAR(20) DEFAULT '-1', "Quality" VARCHAR(4) DEFAULT '0');
INSERT INTO YasserAlibbi (Id, Name) SELECT Id, Name FROM YahyaAlhujouri;

COMMIT;

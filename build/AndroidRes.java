/*
 * Turns the project's resources and its AARs' resources into a compiled resource package and R
 * classes. main unpacks each AAR in sorted order, collecting manifest packages, referenced id
 * names and extracted res dirs. It then copies the app res and has pin write public.xml into that
 * copy before aapt runs over all the dirs. pin reads the committed R.java files so project
 * resources keep their ids, and it scans the res dirs through firstOfEachType and resources. The
 * generated library R.java files pass through addLStar and are then compiled into target/classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step (run by maven-antrun): what the Android Gradle plugin would do for this project.
 * 1. copies every AAR's classes.jar and libs/*.jar entries into target/classes (no overwrite);
 * 2. extracts the AARs' res/ with the edits Debian's aapt v1 needs;
 * 3. pins the project's resources to the ids of the committed R.java files (public.xml);
 * 4. runs aapt into target/resources.ap_ and compiles the R classes of the AAR packages.
 * Args: project dir, target dir, framework-res.apk.
 */
public class AndroidRes {
    /**
     * Captures the API level of a dir qualifier such as -v31; dirs at 30 or above are skipped
     * below, while values-v21 is kept.
     */
    static final Pattern V_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aarDir = target.resolve("aar"), classes = target.resolve("classes");
        Path apk = target.resolve("resources.ap_");
        List<Path> aars;
        // Only .aar files directly in target/aar are used; the sorted order fixes the extraction
        // order, the -S order and which AAR supplies a class that two of them contain.
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        long newest = Math.max(newest(base.resolve("src/main/res")), newest(base.resolve("build")));
        newest = Math.max(newest, Files.getLastModifiedTime(base.resolve("src/main/AndroidManifest.xml")).toMillis());
        for (Path aar : aars) newest = Math.max(newest, Files.getLastModifiedTime(aar).toMillis());
        // Returns early when resources.ap_ is strictly newer than every input and an appcompat R
        // class is already compiled; e.g. a newest input at 1000 ms and an ap_ at 1200 ms skips,
        // while a cleaned classes dir forces a full run.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest
                && Files.exists(classes.resolve("androidx/appcompat/R.class"))) {
            return;
        }
        Path aarRes = target.resolve("aar-res");
        deleteTree(aarRes);
        // Extra R packages for aapt: one fixed package plus each AAR manifest's package, kept
        // sorted and unique by the TreeSet.
        Set<String> packages = new TreeSet<>(List.of("com.lxj.xpopup"));
        Set<String> aarIds = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        copyJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        String dir = n.split("/")[1];
                        Matcher v = V_QUALIFIER.matcher(dir);
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        Path out = aarRes.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            String xml = read(zip.getInputStream(e));
                            if (dir.startsWith("values")) xml = fixValues(xml);
                            Matcher m = ID_REF.matcher(xml);
                            while (m.find()) aarIds.add(m.group(1));
                            Files.writeString(out, xml);
                        } else {
                            Files.copy(zip.getInputStream(e), out);
                        }
                    }
                }
            }
            if (Files.isDirectory(aarRes.resolve(name).resolve("res"))) resDirs.add(aarRes.resolve(name).resolve("res").toString());
        }
        // The ids get their own res dir, added last, so each @id name used by library xml is
        // declared once for aapt.
        writeIds(aarRes.resolve("ids/res/values/ids.xml"), aarIds);
        resDirs.add(aarRes.resolve("ids/res").toString());

        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        // pin writes into the copy's values dir without creating it, so src/main/res must contain
        // a values dir; working on a copy leaves the sources untouched.
        copyTree(base.resolve("src/main/res"), appRes);
        // Runs after resDirs is complete, because pin also gives type ids to types that appear
        // only in library res.
        pin(base.resolve("src/main/java"), appRes, resDirs);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts the -J output in package dirs, and --auto-add-overlay lets later -S dirs add new
        // resources; the app res comes first among the -S dirs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", appRes.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // A colon-joined list, e.g. "a.b:c.d", makes aapt write one R.java per extra package
        // besides the manifest's.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-I", args[2],
                "-F", apk.toString(), "-J", gen.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The committed R.java files stay the R classes of the project's own packages.
        for (String own : List.of("com/galletec/chliulanqichbb", "com/pelbenor/uibase", "com/belrenor/sdk")) {
            Files.deleteIfExists(gen.resolve(own).resolve("R.java"));
        }
        List<File> rFiles;
        try (Stream<Path> s = Files.walk(gen)) {
            rFiles = s.filter(f -> f.toString().endsWith("R.java")).map(Path::toFile).collect(Collectors.toList());
        }
        for (File f : rFiles) Files.writeString(f.toPath(), addLStar(Files.readString(f.toPath())));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-d", classes.toString()), null,
                    fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("R classes failed to compile");
        }
    }

    /** The edits aapt v1 needs in a library's values. */
    static String fixValues(String xml) {
        // <id name="x"/> becomes <item type="id" name="x"/>; only the self-closing form with name
        // as the sole attribute matches.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from an android: attr declaration when format comes before name, e.g. <attr
        // format="color" name="android:x"/> becomes <attr name="android:x"/>; the next line
        // handles format after name.
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:");
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // Runs after the format removals, so an android:lStar declaration that had a format is
        // also reduced to this empty form and removed.
        return xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
    }

    /** aapt v1 (API 29) drops android:lStar from ColorStateListItem; core reads it at run time. */
    static String addLStar(String r) {
        // Finds the styleable array by its literal text; an R.java without that array returns
        // unchanged.
        int start = r.indexOf("int[] ColorStateListItem = {");
        if (start < 0) return r;
        int end = r.indexOf("};", start);
        // Puts the second id after 0x0101031f; the constant added below is 2, which matches only
        // if 0x0101031f sits at index 1, and the styleable indices after it move up by one.
        String array = r.substring(start, end).replace("0x0101031f,", "0x0101031f, 0x01010647,");
        r = r.substring(0, start) + array + r.substring(end);
        r = shift(r, "ColorStateListItem_alpha");
        r = shift(r, "ColorStateListItem_lStar");
        // Adds the constant right after the android_alpha line, whether or not that line has
        // final; if that line is absent, nothing is added.
        return r.replaceFirst("(public static (final )?int ColorStateListItem_android_alpha ?= ?\\d+;)",
                "$1\n        public static final int ColorStateListItem_android_lStar = 2;");
    }

    /**
     * Adds one to the first "int <field> = N;" declaration, e.g. "int ColorStateListItem_alpha =
     * 3;" becomes 4, or returns r as it is; the leading "int " keeps _alpha from matching
     * _android_alpha.
     */
    static String shift(String r, String field) {
        Matcher m = Pattern.compile("(int " + field + " ?= ?)(\\d+);").matcher(r);
        return m.find() ? m.replaceFirst("$1" + (Integer.parseInt(m.group(2)) + 1) + ";") : r;
    }

    /** Writes values/public.xml pinning every project resource to its id in a committed R.java. */
    static void pin(Path src, Path res, List<String> libRes) throws IOException {
        // Keys are type/field, e.g. "layout/fragment_mine", and values are the decimal id text.
        Map<String, String> committed = new HashMap<>();
        // Only lines of the form "class X {" and "int name = digits;" are read: a class line sets
        // the type for the fields after it, styleable indices are skipped, and hex or array fields
        // don't match.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("int (\\w+) = (\\d+);");
        for (String r : List.of("com/galletec/chliulanqichbb/R.java", "com/pelbenor/uibase/R.java", "com/belrenor/sdk/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(src.resolve(r))) {
                Matcher c = cls.matcher(line), f = field.matcher(line);
                if (c.find()) type = c.group(1);
                else if (f.find() && !"styleable".equals(type)) committed.put(type + "/" + f.group(1), f.group(2));
            }
        }
        // Adds the ids referenced in app xml, but only those the committed R knows, so new ids
        // stay unpinned.
        Set<String> found = new TreeSet<>(resources(res)), ids = new TreeSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ID_REF.matcher(Files.readString(f));
                while (m.find()) if (committed.containsKey("id/" + m.group(1))) ids.add(m.group(1));
            }
        }
        for (String id : ids) found.add("id/" + id);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Integer> typeIds = new HashMap<>(), lastEntry = new HashMap<>();
        // Bits 16–23 of each committed id are its type id and bits 0–15 its entry, e.g. 0x7f0b0048
        // gives type 0x0b and entry 0x0048; lastEntry keeps each type's highest entry.
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            long id = Long.parseLong(e.getValue());
            typeIds.put(type, (int) (id >> 16 & 0xff));
            lastEntry.merge(type, (int) (id & 0xffff), Math::max);
        }
        Set<String> pinnedTypes = new HashSet<>();
        for (String r : found) {
            String type = r.substring(0, r.indexOf('/')), name = r.substring(r.indexOf('/') + 1);
            // R field names use '_' where resource names use '.', e.g. the style Theme.App is the
            // field Theme_App.
            String id = committed.get(type + "/" + name.replace('.', '_'));
            // Pins a committed id only for attr or for a type whose committed type id isn't 1;
            // names absent from the committed R get ids from aapt.
            if (id != null && (type.equals("attr") || typeIds.get(type) != 1)) {
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, Long.parseLong(id)));
                pinnedTypes.add(type);
            }
        }
        // aapt v1 needs its type 1 to be attr or empty, and types without a pinned entry fill the lowest free
        // type ids. So every type present gets one resource pinned: to its committed type id (after the
        // committed entries), or to a free type id for anim (committed as type 1) and types the committed R
        // files lack.
        Set<Integer> usedTypeIds = new HashSet<>(typeIds.values());
        int nextFree = 2;
        for (Map.Entry<String, String> t : firstOfEachType(res, libRes).entrySet()) {
            if (pinnedTypes.contains(t.getKey())) continue;
            Integer typeId = typeIds.get(t.getKey());
            // A committed type gets the entry after its highest committed one, e.g. 0x0048 gives
            // 0x0049, so no pinned id repeats.
            int entry = typeId == null ? 0 : lastEntry.get(t.getKey()) + 1;
            // Unknown types, and types committed under 1, take the lowest type id from 2 upward
            // that the committed R doesn't use, e.g. used ids {1, 2, 3, 5} give 4 and then 6, each
            // with entry 0.
            if (typeId == null || typeId == 1) {
                while (usedTypeIds.contains(nextFree)) nextFree++;
                typeId = nextFree++;
                entry = 0;
            }
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%04x\"/>%n", t.getKey(), t.getValue(), typeId, entry));
        }
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        // Declares each pinned id as an <item type="id">, so each id named in public.xml is
        // defined in the app res.
        writeIds(res.resolve("values/pinned_ids.xml"), ids);
    }

    /** The first resource name of each type in these res dirs. */
    static Map<String, String> firstOfEachType(Path appRes, List<String> libRes) throws IOException {
        // putIfAbsent keeps the first name per type: app res comes before the library dirs and
        // each dir is read in resources() order, so an app drawable beats any library drawable.
        Map<String, String> first = new TreeMap<>();
        List<Path> dirs = new ArrayList<>(List.of(appRes));
        for (String d : libRes) dirs.add(Paths.get(d));
        for (Path dir : dirs) {
            for (String r : resources(dir)) first.putIfAbsent(r.substring(0, r.indexOf('/')), r.substring(r.indexOf('/') + 1));
        }
        return first;
    }

    /** Every resource in a res dir as type/name, its files read in sorted order. */
    static List<String> resources(Path res) throws IOException {
        List<String> found = new ArrayList<>();
        // Each tag name must be followed by whitespace, so <string-array …> is taken as
        // string-array rather than string; tags such as public or declare-styleable aren't
        // counted.
        Pattern value = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|fraction|drawable|array|string-array|integer-array|plurals|item)\\s([^>]*)>");
        Pattern name = Pattern.compile("name=\"([^\":]+)\""), itemType = Pattern.compile("type=\"(\\w+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                String type = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (!type.equals("values")) {
                    // A non-values file is one resource named up to the first dot, e.g.
                    // drawable-hdpi/ic.9.png gives drawable/ic; the dir name is cut at its first
                    // '-', and the file name must contain a dot.
                    found.add(type + "/" + file.substring(0, file.indexOf('.')));
                    continue;
                }
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) {
                    String t = m.group(1);
                    Matcher it = itemType.matcher(m.group(2)), n = name.matcher(m.group(2));
                    // An <item> counts only when it has a type attribute, so style items are
                    // skipped; string-array and integer-array become array.
                    if (t.equals("item")) t = it.find() ? it.group(1) : null;
                    else if (t.endsWith("-array")) t = "array";
                    // Duplicates stay, e.g. a string in both values and values-night appears
                    // twice; callers remove them through a set or putIfAbsent.
                    if (t != null && n.find()) found.add(t + "/" + n.group(1));
                }
            }
        }
        return found;
    }

    static void writeIds(Path file, Set<String> ids) throws IOException {
        Files.createDirectories(file.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(file, sb.append("</resources>\n"));
    }

    /**
     * Unpacks a jar nested in the AAR, and Files.copy reads only the current entry; dirs and the
     * jar manifest are skipped, and files already present are kept.
     */
    static void copyJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = classes.resolve(e.getName());
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    /**
     * The walk visits each dir before its contents, so the targets exist before files are copied;
     * Files.copy fails on an existing target, so the destination must be empty.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse path order puts children before their parents, so each dir is already empty when
        // it is deleted.
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

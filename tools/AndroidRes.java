/*
 * Turns the app's res folder and its AAR dependencies into what Robolectric loads, in one pass per
 * build. main reads key=value arguments into the shared args map and sets maxApi, which the
 * resource rewrites then consult. It rewrites the app's resources first and then each AAR's, in
 * priority order, so the list of -S folders handed to one aapt run carries that order. aapt's
 * R.txt becomes the single source of ids: each library R class copies its values from that file,
 * because all resources are linked into one package. Unzipped AARs are kept with stamp files, so
 * unchanged archives are not extracted again.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by exec-maven-plugin as a single-file program with key=value
 * arguments: unpacks the AAR dependencies (classes into target/classes, resources rewritten so
 * that Debian's aapt v1 accepts them), links the app's and the libraries' resources with aapt
 * against framework-res.apk into R.java and target/resources.ap_, writes one R class per library
 * and the test_config.properties that tells Robolectric where all this is.
 */
public class AndroidRes {
    /**
     * Filled once by main. A key given twice keeps its last value.
     */
    static Map<String, String> args = new HashMap<>();
    /**
     * Resource folders qualified with -vN, where N is above this, are dropped; the default is 29.
     */
    static int maxApi;

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            // An argument without '=' gives i = -1, and substring then throws
            // StringIndexOutOfBoundsException.
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        // req throws IllegalArgumentException naming any missing key among aars, manifest, res and
        // target.
        Path aars = Paths.get(req("aars"));
        Path manifest = Paths.get(req("manifest")).toAbsolutePath();
        Path res = Paths.get(req("res"));
        Path target = Paths.get(req("target")).toAbsolutePath();
        Path assets = Paths.get(args.getOrDefault("assets", "src/main/assets")).toAbsolutePath();
        String framework = args.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = args.getOrDefault("aapt", "aapt");
        maxApi = Integer.parseInt(args.getOrDefault("maxApi", "29"));

        Path aarRes = target.resolve("aar-res"), rDir = target.resolve("generated-sources/r"),
                appRes = target.resolve("app-res"), classes = target.resolve("classes");
        // Generated output is deleted on every run so that removed resources do not linger;
        // target/aar and its stamps are kept for reuse.
        for (Path p : List.of(aarRes, rDir, appRes)) deleteTree(p);
        Files.createDirectories(rDir);
        Files.createDirectories(classes);

        List<Path> aarFiles = list(aars, ".aar");
        // Sorted by priority first and then by file name, so the order of the -S folders is the
        // same on every run.
        aarFiles.sort(Comparator.comparingInt(AndroidRes::priority).thenComparing(p -> p.getFileName().toString()));

        // The app's own resources get no macro expansion: macros are collected only from each
        // library's values folders.
        rewriteRes(res, appRes, Map.of());
        List<String> resDirs = new ArrayList<>();
        resDirs.add(appRes.toString());
        Map<String, List<Path>> libR = new LinkedHashMap<>();
        for (Path aar : aarFiles) {
            String name = stripExt(aar.getFileName().toString());
            Path dir = target.resolve("aar").resolve(name);
            // Jars are extracted into target/classes only when the AAR was freshly unzipped.
            if (unzipIfChanged(aar, dir)) extractJars(dir, classes);
            Path libResDir = dir.resolve("res");
            // list with an empty suffix returns every entry, so this skips res folders that are
            // empty.
            if (Files.isDirectory(libResDir) && !list(libResDir, "").isEmpty()) {
                Path out = aarRes.resolve(name);
                rewriteRes(libResDir, out, collectMacros(libResDir));
                resDirs.add(out.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // Several AARs that share a manifest package add their R.txt files to one list and
            // produce one R class.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null) libR.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
        String testAars = args.get("testAars");
        // Test AARs add only classes, to test-classes; their resources are not linked.
        if (testAars != null && Files.isDirectory(Paths.get(testAars))) {
            Path testClasses = target.resolve("test-classes");
            Files.createDirectories(testClasses);
            for (Path aar : list(Paths.get(testAars), ".aar")) {
                Path dir = target.resolve("aar/test").resolve(stripExt(aar.getFileName().toString()));
                if (unzipIfChanged(aar, dir)) extractJars(dir, testClasses);
            }
        }

        // --output-text-symbols writes R.txt into target, and it is read back below; -J writes the
        // app's R.java under rDir, and -F writes the resource package.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        // aapt takes the first match among -S folders, left to right, so app resources override
        // library ones, and among libraries the priority order decides.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Path assetDir = assets;
        // Robolectric still needs an assets path, so an empty folder is created and -A is left
        // out.
        if (!Files.isDirectory(assets)) {
            assetDir = target.resolve("empty-assets");
            Files.createDirectories(assetDir);
        } else {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall aapt.
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = proc.waitFor();
        // On failure this prints aapt's output and the exact command, then exits with aapt's code.
        if (rc != 0) {
            System.err.println(out);
            System.err.println(String.join(" ", cmd));
            System.exit(rc);
        }

        String appPkg = manifestPackage(manifest);
        Map<String, String> appSymbols = readSymbols(target.resolve("R.txt"));
        int missing = 0;
        // The app's package is skipped because aapt already wrote its R.java through -J.
        for (Map.Entry<String, List<Path>> e : libR.entrySet()) {
            if (e.getKey().equals(appPkg)) continue;
            missing += writeLibraryR(e.getKey(), e.getValue(), appSymbols, rDir);
        }
        List<String> extra = new ArrayList<>();
        if (args.containsKey("extraPackages")) {
            // A colon-separated list in which empty entries are ignored; for example "a.b::c.d"
            // gives two packages, each with every app symbol as final fields.
            for (String pkg : args.get("extraPackages").split(":")) {
                if (pkg.isEmpty()) continue;
                writeR(pkg, new ArrayList<>(appSymbols.keySet()), appSymbols, rDir, true);
                extra.add(pkg);
            }
        }

        // Robolectric reads this file from the test classpath at
        // com/android/tools/test_config.properties to locate the resource package, manifest,
        // assets and app package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assetDir + "\n"
                + "android_custom_package=" + appPkg + "\n");
        System.out.println("[android-res] R for " + appPkg + " + " + libR.size() + " library packages + extra "
                + extra + "; " + (resDirs.size() - 1) + " AAR res dirs; apk " + target.resolve("resources.ap_")
                + " (" + missing + " library symbols absent from the app)");
    }

    static String req(String key) {
        String v = args.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=");
        return v;
    }

    /**
     * Lower numbers come first and win in aapt: Material 0, AppCompat 1, any other AAR 2, androidx
     * core 3, so Material's resources override AppCompat's, and core's lose to all others.
     */
    static int priority(Path aar) {
        String n = aar.getFileName().toString();
        if (n.startsWith("com.google.android.material.")) return 0;
        if (n.startsWith("androidx.appcompat.")) return 1;
        if (n.startsWith("androidx.core.core-")) return 3;
        return 2;
    }

    static String stripExt(String n) {
        return n.endsWith(".aar") ? n.substring(0, n.length() - 4) : n;
    }

    /**
     * A missing folder gives an empty list. Results are sorted so that processing order does not
     * depend on the file system.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents, since a folder can be deleted
            // only once it is empty.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /** Unzips the AAR unless the stamp says this very file was unzipped before; true if it unzipped. */
    static boolean unzipIfChanged(Path aar, Path dir) throws IOException {
        Path stamp = dir.resolveSibling(dir.getFileName() + ".stamp");
        // The stamp is the AAR's size and modification time; for example, 2048 bytes and mtime
        // 1000 ms give "2048:1000". A matching stamp without the folder still forces a new unzip.
        String id = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(id) && Files.isDirectory(dir)) return false;
        deleteTree(dir);
        // The stamp is written only after a complete unzip, so an interrupted run leaves no
        // matching stamp and the next run unzips again.
        unzip(Files.newInputStream(aar), dir, null);
        Files.writeString(stamp, id);
        return true;
    }

    static void unzip(InputStream in, Path dir, String skipPrefix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
                // Entries whose normalized path leaves dir, for example "../x", are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies just the current entry, since ZipInputStream reports end of stream at
                    // the entry boundary; the stream stays open for the next entry.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractJars(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        // META-INF is skipped so the jars' manifests and signature files are not copied into the
        // classes folder.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes, "META-INF/");
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the manifest text; returns null if there is
        // none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resource rewrites for aapt v1 ----

    static final Pattern QUALIFIED_API = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * DOTALL and a lazy body let a macro span several lines without swallowing the next macro.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static Map<String, String> collectMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Path dir : list(res, "")) {
            // Only values* folders are searched; a macro name defined twice keeps the definition
            // read last.
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : list(dir, ".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        return macros;
    }

    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        for (Path dir : list(res, "")) {
            if (!Files.isDirectory(dir)) continue;
            String dirName = dir.getFileName().toString();
            Matcher api = QUALIFIED_API.matcher(dirName);
            // With maxApi 29, "values-v31" and its files are left out of the output entirely.
            if (api.find() && Integer.parseInt(api.group(1)) > maxApi) continue;
            boolean values = dirName.startsWith("values");
            Path outDir = out.resolve(dirName);
            Files.createDirectories(outDir);
            for (Path f : list(dir, "")) {
                Path target = outDir.resolve(f.getFileName().toString());
                // Non-XML files, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String s = expandMacros(Files.readString(f), macros);
                // In layouts and other non-values XML, every "@id/ reference becomes a
                // declaration, so an id that is only referenced still gets an entry; only
                // references right after a quote are changed.
                s = values ? rewriteValues(s) : s.replace("\"@id/", "\"@+id/");
                Files.writeString(target, s);
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        if (macros.isEmpty()) return s;
        // Up to five passes resolve macros whose values use other macros; deeper nesting stays
        // unexpanded. A reference is replaced only when a '<' or '"' follows it, so a macro whose
        // name begins another's is not cut short.
        for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        }
        return s;
    }

    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"([^\"]*)\"");

    static String rewriteValues(String s) {
        // Macro definitions are removed once their uses have been expanded.
        s = MACRO.matcher(s).replaceAll("");
        // Both <id name="x"/> and <id name="x"></id> become <item name="x" type="id"/>.
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item name=\"$1\" type=\"id\"/>");
        // A dimen whose value ends in %, such as <dimen name="w">50%</dimen>, becomes an item of
        // type dimen.
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        s = s.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
        Matcher m = ATTR_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            // min and max are stripped from every attr tag.
            tag = tag.replaceAll("\\s+(min|max)=\"[^\"]*\"", "");
            // Framework attrs lose format altogether. Others keep format without enum and flags:
            // "enum|integer" becomes "integer", and "enum" alone removes the format attribute.
            if (tag.contains("name=\"android:")) {
                tag = FORMAT.matcher(tag).replaceAll("");
            } else {
                Matcher f = FORMAT.matcher(tag);
                if (f.find()) {
                    String kept = Arrays.stream(f.group(1).split("\\|"))
                            .filter(x -> !x.equals("enum") && !x.equals("flags")).collect(Collectors.joining("|"));
                    tag = f.replaceFirst(kept.isEmpty() ? "" : " format=\"" + kept + "\"");
                }
            }
            // quoteReplacement keeps any '$' or '\' in the tag literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- R classes ----

    /** Maps "type name" to the rest of its R.txt line: "int 0x7f..." or "int[] { ... }". */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // "int id foo 0x7f080001" gives the key "id foo" and the value "int 0x7f080001"; the
            // limit of 4 keeps "{ 1, 2 }" whole. Shorter lines are skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            map.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return map;
    }

    /**
     * A library's R class lists the union of its R.txt symbols but takes every value from the
     * app's R.txt, because the ids exist only in the merged link. Symbols the app lacks are left
     * out and counted in the return value.
     */
    static int writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> app, Path rDir) throws IOException {
        Set<String> keys = new LinkedHashSet<>();
        for (Path r : rtxts) keys.addAll(readSymbols(r).keySet());
        Map<String, String> values = new LinkedHashMap<>(app);
        int missing = 0;
        List<String> present = new ArrayList<>();
        for (String k : keys) {
            // A styleable index ending _android_lStar that the app lacks borrows the app's value
            // for the same name ending _lStar, when the app has one.
            if (!app.containsKey(k) && k.startsWith("styleable ") && k.endsWith("_android_lStar")) {
                String alias = k.replace("_android_lStar", "_lStar");
                if (app.containsKey(alias)) {
                    values.put(k, app.get(alias));
                    present.add(k);
                    continue;
                }
            }
            if (app.containsKey(k)) present.add(k); else missing++;
        }
        // Library fields are written without final, unlike the extraPackages copies.
        writeR(pkg, present, values, rDir, false);
        return missing;
    }

    static void writeR(String pkg, List<String> keys, Map<String, String> values, Path rDir, boolean fin) throws IOException {
        // A TreeMap orders the nested type classes by name; fields keep the key order they arrive
        // in.
        Map<String, StringBuilder> types = new TreeMap<>();
        String mod = fin ? "public static final " : "public static ";
        for (String k : keys) {
            String[] tn = k.split(" ", 2);
            String[] v = values.get(k).split(" ", 2);
            // An int[] value already holds its "{ ... }" initializer from R.txt, so it is copied
            // as it stands.
            String decl = v[0].equals("int[]") ? "int[] " + tn[1] + " = " + v[1] : "int " + tn[1] + " = " + v[1];
            types.computeIfAbsent(tn[0], t -> new StringBuilder()).append("    ").append(mod).append(decl).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
    }
}

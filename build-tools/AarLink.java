// Build helper, run by pom.xml in generate-sources (JDK single-file launch): unpacks the AARs that
// maven-dependency-plugin copied (named NNN-group_artifact.aar, a library before the libraries it uses),
// merges their classes into target/classes, rewrites their resources for Debian's aapt v1, writes a
// "framework stub" for android: resources newer than framework-res.apk (ids read from android-all), and
// links the app's and the libraries' resources into R.java files and the resource APK Robolectric reads.
// Args: aarDir classesDir frameworkRes androidAllJar manifest appResDir genDir outApk
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarLink {
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern REF = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)|<(?:attr|item) name=\"android:(\\w+)\"|\\sandroid:(\\w+)=\"");

    public static void main(String[] a) throws Exception {
        Path aarDir = Paths.get(a[0]), classes = Paths.get(a[1]), build = aarDir.getParent();
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
        // Sorting by name follows the NNN prefix, so AARs are handled in dependency order; since
        // mergeClasses keeps the first copy of a file, this order decides which AAR wins a clash,
        // and it also orders the library -S folders.
        Collections.sort(aars);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            // Files.copy below refuses to overwrite, so without clearing the old folder a second
            // run would throw FileAlreadyExistsException.
            deleteTree(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // && binds tighter than ||, so a libs/ entry needs both the prefix and the
                    // .jar suffix.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) { mergeClasses(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                    }
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                resDirs.add(res.toString());
                try (var s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
            }
            Path rtxt = dir.resolve("R.txt");
            // An empty or absent R.txt means no R class is requested for this library; when R.txt
            // has content the manifest must exist or readString throws NoSuchFileException.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // Macros from every library are gathered before any file is rewritten, so a file may use a
        // macro another AAR defines; for a name defined twice, the file read last wins.
        for (Path x : xmls) {
            Matcher m = MACRO.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> refs = new TreeSet<>();
        List<Path> scan = new ArrayList<>(xmls);
        // The app's own resource XML is scanned for android: references too, but is never
        // rewritten.
        try (var s = Files.walk(Paths.get(a[5]))) { s.filter(p -> p.toString().endsWith(".xml")).forEach(scan::add); }
        // Rewriting runs before the reference scan below, so references are read from the
        // rewritten text, including values brought in by macro expansion.
        for (Path x : xmls) {
            // values is true for folders such as values or values-v21; only files in other folders
            // get @id turned into @+id.
            String s = Files.readString(x), t = fix(s, macros, x.getParent().getFileName().toString().startsWith("values"));
            if (!t.equals(s)) Files.writeString(x, t);
        }
        for (Path x : scan) {
            Matcher m = REF.matcher(Files.readString(x));
            while (m.find()) {
                // E.g. @android:color/white gives color/white and ?android:colorAccent gives
                // attr/colorAccent; the other two forms always give an attr, e.g.
                // android:layout_width=" gives attr/layout_width.
                if (m.group(2) != null) refs.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
                else refs.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4)));
            }
        }
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", a[2]).redirectErrorStream(true).start();
        // The whole output is read before waitFor so aapt cannot stall on a full pipe; each spec
        // line names one framework resource as type/name.
        Matcher spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/\\w+)").matcher(new String(dump.getInputStream().readAllBytes()));
        while (spec.find()) known.add(spec.group(1));
        dump.waitFor();
        Path stub = build.resolve("fwstub");
        deleteTree(stub);
        Files.createDirectories(stub.resolve("res/values"));
        StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent makes the loader see only the android-all jar, so android.R comes from it
        // and not from this tool's own class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(a[3]).toUri().toURL()}, null)) {
            for (String r : refs) {
                if (known.contains(r)) continue;
                String type = r.substring(0, r.indexOf('/')), name = r.substring(r.indexOf('/') + 1);
                int id;
                try {
                    id = Class.forName("android.R$" + type, false, cl).getField(name).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue; // not a framework resource (e.g. a namespace-like match); aapt reports real gaps
                }
                // A stub only has to exist under the right type and name for references to link,
                // so values are placeholders and attrs accept every common format.
                switch (type) {
                    case "attr": defs.append("<attr name=\"").append(name).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                    case "color": defs.append("<color name=\"").append(name).append("\">#000000</color>\n"); break;
                    case "dimen": defs.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                    case "string": defs.append("<string name=\"").append(name).append("\"></string>\n"); break;
                    case "style": defs.append("<style name=\"").append(name).append("\"/>\n"); break;
                    // Any other resource type stops the build, so a new kind of reference needs
                    // its own stub rule here.
                    default: throw new IllegalStateException("no stub rule for android:" + r);
                }
                // Each stub resource is pinned to its android-all id; %08x pads to eight hex
                // digits, so id 16842752 is written as 0x01010000.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            }
        }
        Files.writeString(stub.resolve("res/values/defs.xml"), defs + "</resources>\n");
        Files.writeString(stub.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(stub.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x gives the stub non-application resource ids, so with package android and public.xml
        // its ids line up with android-all.
        run("aapt", "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(), "-S", stub.resolve("res").toString(),
                "-F", build.resolve("fwstub.apk").toString());
        // -m writes each R.java under package folders in -J; --auto-add-overlay lets a resource
        // found only in a later -S folder be added. The app's res folder comes first, then the
        // libraries in sorted order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", a[4], "-S", a[5]));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        Files.createDirectories(Paths.get(a[6]));
        cmd.addAll(List.of("-I", a[2], "-I", build.resolve("fwstub.apk").toString(), "-J", a[6], "-F", a[7],
                "--extra-packages", String.join(":", packages)));
        run(cmd.toArray(new String[0]));
    }

    static String fix(String s, Map<String, String> macros, boolean values) {
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
             .replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
             .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
             .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        s = MACRO.matcher(s).replaceAll("");
        // Each pass expands one level, so a macro whose value names another resolves on the next
        // pass; unknown names stay as they are, and the cap of five passes keeps them from looping
        // forever.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(s);
            // quoteReplacement keeps $ and \ in macro values literal.
            s = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        // In non-values files, "@id/ becomes "@+id/ so the id is declared wherever it is used;
        // only references right after a quote change.
        return values ? s : s.replace("\"@id/", "\"@+id/");
    }

    static void mergeClasses(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
            Path out = classes.resolve(e.getName());
            // A file already in classesDir is kept, so the first AAR in sorted order to supply it
            // wins, and files present from earlier are never overwritten.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(in, out);
        }
    }

    static void run(String... cmd) throws Exception {
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order lists children before parents, so each directory is empty when it is
        // deleted; failed deletions are ignored.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}

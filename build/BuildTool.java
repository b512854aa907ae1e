// Build steps that Maven has no plugin for: AAR classes and resources, the copy of src/main/java, stubs/ and
// src/test/java less the files named in build/pending.txt,
// Debian's aapt for R and the resources apk, and the R classes of the libraries from the app's symbols.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class BuildTool {
    static final String APP_PACKAGE = "landatro.device.manager.pro";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        if (args[0].equals("libs")) libs(Paths.get(args[1]));
        else if (args[0].equals("app")) app(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else throw new IllegalArgumentException(args[0]);
    }

    // libs <target>: every unpacked AAR's classes.jar and libs/*.jar into target/classes, its res (in aapt v1's forms) into target/aar-res/<name>,
    // its assets into target/aar-res/assets.
    static void libs(Path target) throws IOException {
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
            for (Path f : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList()))
                unzip(f, aars.resolve(f.getFileName().toString().replaceAll("\\.aar$", "")));
        }
        List<Path> dirs;
        try (Stream<Path> s = Files.list(aars)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path aar : dirs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
            if (Files.isDirectory(aar.resolve("libs")))
                try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) unzip(jar, classes);
            if (Files.isDirectory(aar.resolve("assets"))) copyTree(aar.resolve("assets"), aarRes.resolve("assets"));
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path out = aarRes.resolve(aar.getFileName()).resolve("res");
                rewriteRes(res, out);
                if (Files.exists(aar.resolve("R.txt")))
                    Files.copy(aar.resolve("R.txt"), out.getParent().resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                Files.writeString(out.getParent().resolve("package.txt"), manifestPackage(aar.resolve("AndroidManifest.xml")));
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA"))
                        || n.endsWith("module-info.class")) continue;
                Path p = to.resolve(n).normalize();
                if (!p.startsWith(to)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    // Resource forms that aapt2 accepts and aapt v1 rejects.
    static void rewriteRes(Path res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files)
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            Path p = out.resolve(res.relativize(f).toString());
            Files.createDirectories(p.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, p, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f, StandardCharsets.UTF_8);
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                s = Pattern.compile("(<declare-styleable.*?</declare-styleable>)", Pattern.DOTALL).matcher(s).replaceAll(mr ->
                        Matcher.quoteReplacement(mr.group(1).replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")));
            } else {
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(p, s, StandardCharsets.UTF_8);
        }
    }

    // app <root> <target> <aar-res>: sources less the pending list, aapt, library R classes.
    static void app(Path root, Path target, Path aarRes) throws Exception {
        Path copy = target.resolve("src");
        Set<String> pending = new HashSet<>();
        Path list = root.resolve("build/pending.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) pending.add(l.trim());
        deleteTree(copy);
        deleteTree(target.resolve("test-src"));
        for (String dir : List.of("src/main/java", "stubs", "src/test/java")) {
            Path src = root.resolve(dir), to = dir.startsWith("src/test") ? target.resolve("test-src") : copy;
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                if (pending.contains(root.relativize(f).toString())) continue;
                Path p = to.resolve(src.relativize(f).toString());
                Files.createDirectories(p.getParent());
                Files.copy(f, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<Path> libs = new ArrayList<>();
        if (Files.isDirectory(aarRes))
            try (Stream<Path> s = Files.list(aarRes)) { libs = s.filter(p -> !p.getFileName().toString().equals("assets")).sorted(Comparator.comparing((Path p) -> !p.getFileName().toString().equals("material"))
                    .thenComparing(Path::getFileName)).collect(Collectors.toList()); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        if (Files.isDirectory(root.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(root.resolve("src/main/res").toString()); }
        for (Path l : libs) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        for (Path a : List.of(root.resolve("src/main/assets"), aarRes.resolve("assets")))
            if (Files.isDirectory(a)) { cmd.add("-A"); cmd.add(a.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, Map<String, String>> symbols = new HashMap<>();
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] t = l.split(" ", 4);
            if (t.length == 4) symbols.computeIfAbsent(t[1], k -> new HashMap<>()).put(t[2], t[0] + " " + t[3]);
        }
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        for (Path l : libs) {
            Path rtxt = l.resolve("R.txt"), pkgFile = l.resolve("package.txt");
            if (!Files.exists(rtxt) || !Files.exists(pkgFile)) continue;
            String pkg = Files.readString(pkgFile).trim();
            if (pkg.isEmpty() || !done.add(pkg)) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.split(" ", 4);
                if (t.length < 3) continue;
                String v = symbols.getOrDefault(t[1], Map.of()).get(t[2]);
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add("    public static " + tv[0] + " " + t[2] + " = " + tv[1] + ";");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> e : byType.entrySet())
                sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(String.join("\n", e.getValue())).append("\n  }\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path p = to.resolve(from.relativize(f).toString());
                Files.createDirectories(p.getParent());
                Files.copy(f, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by Maven (exec-maven-plugin, generate-sources) as a single-file Java program
 * (java AndroidPrep.java key=value ...). No Android SDK, no Gradle:
 *  1. explodes every AAR that maven-dependency-plugin copied to target/aar/main and target/aar/test,
 *     and unzips its classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes, which
 *     is how the AAR classes reach javac's and surefire's class path;
 *  2. runs Debian's aapt once over src/main/res plus every AAR's res/ dir (overlay), producing
 *     R.java (final ids) for the app package and, via --extra-packages, for every AAR whose R.txt is
 *     non-empty, plus the binary resource apk that Robolectric loads;
 *  3. writes com/android/tools/test_config.properties into target/test-classes, which is how
 *     Robolectric 4.x finds the manifest, resource apk and R package.
 */
public class AndroidPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    Path build = Paths.get(o.get("buildDir")).toAbsolutePath();
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path res = Paths.get(o.get("res")).toAbsolutePath();
    Path assets = Paths.get(o.get("assets")).toAbsolutePath();
    Path gen = Paths.get(o.get("genDir")).toAbsolutePath();
    Path apk = Paths.get(o.get("apk")).toAbsolutePath();
    String aapt = o.getOrDefault("aapt", "aapt");
    String frameworkRes = o.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");

    String appPackage = packageOf(manifest);
    List<String> libRes = new ArrayList<>();
    Set<String> extraPackages = new TreeSet<>();
    explode(build.resolve("aar/main"), build.resolve("classes"), libRes, extraPackages);
    explode(build.resolve("aar/test"), build.resolve("test-classes"), null, null);
    extraPackages.remove(appPackage);

    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
        "-S", res.toString()));
    for (String r : libRes) { cmd.add("-S"); cmd.add(r); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    if (Boolean.parseBoolean(o.getOrDefault("verbose", "false"))) System.out.println(String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n");
  }

  /** Unzips each *.aar in dir into dir/<name>/, then its jars' contents into classesOut. */
  static void explode(Path dir, Path classesOut, List<String> libRes, Set<String> pkgs) throws IOException {
    if (!Files.isDirectory(dir)) return;
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) {
      aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path out = dir.resolve(name);
      deleteTree(out);
      unzip(aar, out, false);
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
      if (Files.isDirectory(out.resolve("libs"))) {
        try (Stream<Path> s = Files.list(out.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) unzip(jar, classesOut, true);
      if (libRes != null) {
        Path r = out.resolve("res");
        if (Files.isDirectory(r)) {
          try (Stream<Path> s = Files.walk(r)) {
            if (s.anyMatch(Files::isRegularFile)) libRes.add(r.toString());
          }
        }
        Path rTxt = out.resolve("R.txt");
        if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) pkgs.add(packageOf(out.resolve("AndroidManifest.xml")));
      }
    }
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
    try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (skipMetaInf && e.getName().startsWith("META-INF/")) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}

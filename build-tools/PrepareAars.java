/*
 * Unpacks every AAR that Maven copied for the main and test scopes so that plain Maven and
 * Robolectric can use it, then makes one aapt run over the app and all the libraries. Each AAR is
 * read once. Its jars go into a classes folder and its resources go into a folder of their own.
 * Two lists are built up over both scopes (main first, then test, each in file-name order): the
 * aapt arguments, which get one -S per library with resources, and the library packages. aapt runs
 * only after every AAR has been read, so the resources of all libraries are packed together into
 * one resources.ap_ file.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (args: the target folder). Maven cannot put AARs on
 * the class path, so this unpacks the classes of the AARs that maven-dependency-plugin copied to
 * target/aars/main and target/aars/test into target/classes and target/test-classes, copies their
 * resources, and packages them with the app's own with Debian's aapt into target/resources.ap_
 * for Robolectric, writing every library's R class into target/generated-sources/r.
 */
public class PrepareAars {
    /**
     * Takes the first package attribute found in the raw manifest text. The manifest is not parsed
     * as XML.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path generated = target.resolve("generated-sources/r");
        List<String> packages = new ArrayList<>();
        // -f overwrites an old resources.ap_ and -m puts R.java under package folders in the -J
        // folder. --auto-add-overlay lets a later -S folder add resources that the earlier folders
        // lack instead of failing. The app's own res folder is always the first -S.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-A", "src/main/assets", "-F", target.resolve("resources.ap_").toString(),
                "-J", generated.toString(), "-S", "src/main/res"));
        // Test AARs unpack into test-classes. Their resources still join the same aapt run as the
        // main ones.
        for (String scope : new String[] {"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars = new ArrayList<>();
            Path folder = target.resolve("aars").resolve(scope);
            // A scope with no AAR folder adds nothing.
            if (Files.isDirectory(folder)) {
                try (var list = Files.list(folder)) {
                    // Sorting keeps the order of the -S folders and packages the same on every
                    // run.
                    list.sorted().forEach(aars::add);
                }
            }
            for (Path aar : aars) {
                // Each AAR gets a folder named after its file. Entries keep their res/ prefix, so
                // the -S path further down adds "res" again.
                Path res = target.resolve("aar-res").resolve(aar.getFileName().toString());
                boolean hasRes = false;
                String pkg = null;
                boolean hasSymbols = false;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry entry : Collections.list(zip.entries())) {
                        String name = entry.getName();
                        if (entry.isDirectory()) continue;
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            unjar(zip.getInputStream(entry), classes);
                        } else if (name.startsWith("res/")) {
                            hasRes = true;
                            Path out = res.resolve(name);
                            Files.createDirectories(out.getParent());
                            byte[] bytes = zip.getInputStream(entry).readAllBytes();
                            // Only values XML is rewritten. For example, <id name="foo"/> becomes
                            // <item type="id" name="foo"/>, and empty android:lStar attr
                            // declarations are dropped.
                            if (name.startsWith("res/values")) {
                                // Android 10's aapt knows neither form.
                                String xml = new String(bytes, StandardCharsets.UTF_8)
                                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                                bytes = xml.getBytes(StandardCharsets.UTF_8);
                            }
                            Files.write(out, bytes);
                        } else if (name.equals("AndroidManifest.xml")) {
                            Matcher m = PACKAGE.matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) pkg = m.group(1);
                        } else if (name.equals("R.txt")) {
                            // An R.txt with no bytes counts as having no symbols.
                            hasSymbols = zip.getInputStream(entry).readAllBytes().length > 0;
                        }
                    }
                }
                if (hasRes) {
                    aapt.add("-S");
                    aapt.add(res.resolve("res").toString());
                }
                // A package is added when its AAR has resources or a non-empty R.txt. A package
                // already in the list is skipped, so it is passed to aapt once even when two AARs
                // declare it. A classes-only AAR with an empty R.txt adds neither a -S nor a
                // package.
                if (pkg != null && (hasRes || hasSymbols) && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        // aapt also writes an R class for each package in this colon-joined list into the -J
        // folder.
        aapt.add("--extra-packages");
        aapt.add(String.join(":", packages));
        Files.createDirectories(generated);
        // The generated folder has to exist before aapt writes into it. inheritIO sends aapt's
        // output to the build log, and any non-zero exit stops the build.
        int code = new ProcessBuilder(aapt).inheritIO().start().waitFor();
        if (code != 0) throw new IllegalStateException("aapt failed: " + code);
        // The checked-in R.java is the app's R.
        Files.deleteIfExists(generated.resolve("com/renlenia/najd/R.java"));
    }

    /**
     * Reads a jar nested inside the AAR as a stream, without extracting it to disk first. Each
     * jar's META-INF/MANIFEST.MF is skipped, so the manifests of different libraries do not land
     * on the same path in the classes folder.
     */
    private static void unjar(InputStream jar, Path into) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.isDirectory() || entry.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = into.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only up to the end of the current entry. A class
            // with the same path from a later jar replaces the earlier one.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

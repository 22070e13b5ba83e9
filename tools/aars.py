#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources, from the project root).

maven-dependency-plugin copies the AARs to target/aar/main (compile) and target/aar/all (with the test ones).
This unpacks each into target/aars/, puts its classes.jar and libs/*.jar into target/classes (test-only AARs:
target/test-classes), runs Debian's aapt over the app's and every library's resources (R for marketplace.x.cod
and each library package into target/generated-sources/r, resources.ap_ for Robolectric) and writes
Robolectric's test_config.properties."""
import glob
import os
import re
import subprocess
import zipfile

T = os.path.abspath("target")
PACKAGE = "marketplace.x.cod"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = f"{T}/aars/{name}"
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        # aapt 10 predates these: <id name=".."/> in values and android:lStar (API 31) in a styleable.
        for values in glob.glob(f"{out}/res/values*/*.xml"):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", fixed)
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
    stamp = f"{classes}/META-INF/aar/{name}"
    if not os.path.exists(stamp):
        for jar in [f"{out}/classes.jar"] + sorted(glob.glob(f"{out}/libs/*.jar")):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    return out


def main():
    main_aars = {os.path.basename(a) for a in glob.glob(f"{T}/aar/main/*.aar")}
    libs = []
    for aar in sorted(glob.glob(f"{T}/aar/all/*.aar")):
        classes = "classes" if os.path.basename(aar) in main_aars else "test-classes"
        libs.append(unpack(aar, f"{T}/{classes}"))

    # The app manifest, plus the libraries' activities (ui-test-manifest's ComponentActivity).
    merged = f"{T}/merged"
    os.makedirs(f"{merged}/assets", exist_ok=True)
    manifest = open("src/main/AndroidManifest.xml", encoding="utf-8").read()
    packages, activities = [], []
    for lib in libs:
        text = open(f"{lib}/AndroidManifest.xml", encoding="utf-8").read()
        activities += re.findall(r"<activity\b[^>]*?(?:/>|[^/]>.*?</activity>)", text, re.S)
        r_txt = f"{lib}/R.txt"
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            packages.append(re.search(r'package="([^"]+)"', text).group(1))
    manifest = manifest.replace("</application>", "\n".join(activities) + "\n    </application>")
    open(f"{merged}/AndroidManifest.xml", "w", encoding="utf-8").write(manifest)

    gen = f"{T}/generated-sources/r"
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", f"{merged}/AndroidManifest.xml", "-S", "src/main/res"]
    cmd += [a for lib in libs if os.path.isdir(f"{lib}/res") for a in ("-S", f"{lib}/res")]
    cmd += ["-I", FRAMEWORK, "-A", f"{merged}/assets", "--custom-package", PACKAGE,
            "--extra-packages", ":".join(sorted(set(packages) - {PACKAGE})), "-J", gen,
            "--output-text-symbols", merged, "-F", f"{merged}/resources.ap_"]
    subprocess.run(cmd, check=True)

    # androidx.core reads ColorStateListItem_android_lStar, dropped above: it gets the index of its twin.
    for r_java in glob.glob(f"{gen}/**/R.java", recursive=True):
        text = open(r_java, encoding="utf-8").read()
        twin = re.search(r"(\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)", text)
        if twin and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(twin.group(1), twin.group(1) + twin.group(1).replace("_lStar", "_android_lStar"))
            open(r_java, "w", encoding="utf-8").write(text)

    config = f"{T}/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(f"{config}/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={merged}/AndroidManifest.xml\n"
                f"android_merged_assets={merged}/assets\n"
                f"android_resource_apk={merged}/resources.ap_\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()

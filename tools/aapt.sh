#!/usr/bin/env bash
# Unpacks the AARs, compiles the app's res/ with every unpacked AAR's res/ into one resource APK (Debian's aapt),
# writes an R class for the app and for each library package, and points Robolectric at the APK.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
# Each AAR is unpacked once; its classes (and bundled jars) go into target/aar-classes.
for file in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] && continue
    python3 - "$file" "$dir" "$target/aar-classes" <<'PY'
import sys, zipfile, io
aar, out, classes = sys.argv[1:]
with zipfile.ZipFile(aar) as z:
    z.extractall(out)
    for name in z.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
PY
done
args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        args+=(-S "$aar/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# Debian's aapt knows ids only in the older <item type="id"> form.
sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$target"/aars/*/res/values*/*.xml
# Nor does it know android:lStar (API 31): core's colour-state-list styleable gets it back below.
sed -i '/<attr name="android:lStar"\/>/d' "$target"/aars/*/res/values*/*.xml
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torvarix.classsixguide
PROPS
# android:lStar back into ColorStateListItem (kept in attribute-id order), as the core library expects.
python3 - "$target/generated-sources/r" <<'PY'
import pathlib, re, sys
for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = path.read_text()
    match = re.search(r"int\[\] ColorStateListItem = \{\s*([^}]*)\}", text)
    if not match or "ColorStateListItem_android_lStar" in text:
        continue
    old = [int(v, 16) for v in match.group(1).replace(",", " ").split()]
    new = sorted(old + [0x0101064a])
    text = text.replace(match.group(0), "int[] ColorStateListItem = { " + ", ".join("0x%08x" % v for v in new) + " }")
    text = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);", lambda m: m.group(1) + str(new.index(old[int(m.group(2))])) + ";", text)
    text = text.replace("public static final int ColorStateListItem_alpha", "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha" % new.index(0x0101064a), 1)
    path.write_text(text)
PY

#!/bin/bash
# Run by app/pom.xml (phase generate-sources). Compiles the app's res/ together with the res/ of
# every AAR unpacked by the root pom, into
#   target/generated-sources/aapt/**/R.java   for the app package, EXTRA packages and every library package
#   target/aapt/resources.ap_                 the resource APK Robolectric loads (binary resources mode)
#   target/generated-test-resources/aapt/com/android/tools/test_config.properties
# TOOL=aapt  : Debian's aapt 10.0.0 (apt-get install aapt; x86-64 and arm64). res/values/public.xml pins ids,
#              except that aapt 10 insists on attr being type 0x01 ("First type is not attr!").
# TOOL=aapt2 : Google's aapt2 from Maven (com.android.tools.build:aapt2:<v>:linux, x86-64 only); honours
#              public.xml for every type, attr 0x7f04.... included.
# usage: aapt.sh ROOT AAR_DIR ANDROID_RES_JAR TOOL AAPT2_JAR [EXTRA_PACKAGE ...]
#   ROOT: the repository (src/main/AndroidManifest.xml, src/main/res, src/main/assets; output in ROOT/target)
set -euo pipefail
APP=$(cd "${1:?root dir}" && pwd)
AAR=${2:?aar dir}
ANDROID_JAR=${3:?android-all jar to link against}
TOOL=${4:-aapt}
AAPT2_JAR=${5:-}
shift 5 || shift $#
EXTRA=("$@")
T=$APP/target
GEN=$T/generated-sources/aapt
STAGE=$T/aapt/res            # copies of the AARs' res/, rewritten where aapt 10 needs it
APK=$T/aapt/resources.ap_
MERGED=$T/aapt/AndroidManifest.xml
PROPS=$T/generated-test-resources/aapt/com/android/tools/test_config.properties

rm -rf "$GEN" "$T/aapt"; mkdir -p "$GEN" "$STAGE" "$(dirname "$PROPS")"
res_dirs=()
pkgs=("${EXTRA[@]}")
for d in "$AAR"/main/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/$n"
    res_dirs+=("$STAGE/$n")
  fi
done
# What newer libraries write and aapt 10 does not read, rewritten as aapt2 would read it:
# - the short form <id name="x"/> -> <item type="id" name="x"/>
# - <macro name="m">v</macro> (material 1.12): dropped, and each @macro/m replaced by v
# - a format given to an android: attribute in a declare-styleable (constraintlayout): dropped
# - an @id/x written before the @+id/x that declares it (aapt 10 reads layouts in one pass): each
#   library's @+id names are declared again in its values/zz-ids.xml
# - a fraction written as <dimen> (material 1.12) -> <item type="dimen" format="fraction">
# - one attribute defined by two libraries with different formats (material and pinview cursorColor): both
#   take the union of the formats
python3 - "$STAGE" <<'PY'
import os, re, sys
stage = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(stage) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}
macros, formats = {}, {}
for f, s in text.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()
    for m in re.finditer(r'<attr format="([^"]+)" name="([^":]+)"', s):
        formats.setdefault(m.group(2), set()).update(m.group(1).split('|'))
for f, s in text.items():
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'[@?]macro/(\w+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr format="([^"]+)" name="([^":]+)"',
               lambda m: '<attr format="%s" name="%s"' % ('|'.join(sorted(formats[m.group(2)])), m.group(2)), t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
for lib in os.listdir(stage):
    ids = sorted({m for f, s in text.items() if f.startswith(os.path.join(stage, lib) + '/')
                  for m in re.findall(r'@\+id/(\w+)', s)})
    if ids:
        os.makedirs(os.path.join(stage, lib, 'values'), exist_ok=True)
        with open(os.path.join(stage, lib, 'values', 'zz-ids.xml'), 'w') as out:
            out.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in ids))
PY

# The manifest compiled into the resource APK (Robolectric reads the activities from it): the app's,
# plus the <activity> entries of the test AARs (as Gradle's manifest merger would add them; e.g.
# ui-test-manifest declares androidx.activity.ComponentActivity, which createComposeRule() launches).
# Their themes from the AARs' own res are dropped (those res are not linked).
python3 - "$APP/src/main/AndroidManifest.xml" "$MERGED" "$AAR"/test/*/AndroidManifest.xml <<'PY'
import re, sys
app, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
text = open(app).read()
acts = []
for lib in libs:
    body = re.sub(r"<!--.*?-->", "", open(lib).read(), flags=re.S)
    for m in re.finditer(r"<activity\b[^>]*?/>|<activity\b.*?</activity>", body, flags=re.S):
        a = re.sub(r'\s+android:theme="@style/[^"]*"', "", m.group(0))
        name = re.search(r'android:name="([^"]*)"', a).group(1)
        if name not in text:
            acts.append(a)
if acts:
    text = text.replace("</application>", "\n        ".join([""] + acts) + "\n    </application>", 1)
open(out, "w").write(text)
PY

extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$APP/src/main/assets" ] && assets=(-A "$APP/src/main/assets")
if [ "$TOOL" = aapt2 ]; then
  BIN=$T/aapt2-bin/aapt2
  mkdir -p "$(dirname "$BIN")"; (cd "$(dirname "$BIN")" && jar xf "$AAPT2_JAR" aapt2); chmod +x "$BIN"
  C=$T/aapt/compiled; mkdir -p "$C"
  links=()
  for r in "${res_dirs[@]}"; do "$BIN" compile --dir "$r" -o "$C/$(basename "$r").zip"; links+=(-R "$C/$(basename "$r").zip"); done
  "$BIN" compile --dir "$APP/src/main/res" -o "$C/app.zip"
  "$BIN" link -o "$APK" -I "$ANDROID_JAR" --manifest "$MERGED" "${links[@]}" -R "$C/app.zip" \
    --auto-add-overlay "${assets[@]}" --java "$GEN" --extra-packages "$extra"
else
  command -v aapt >/dev/null || { echo "aapt.sh: aapt not found: apt-get install -y aapt" >&2; exit 1; }
  sargs=(-S "$APP/src/main/res"); for r in "${res_dirs[@]}"; do sargs+=(-S "$r"); done
  aapt package -f -m --auto-add-overlay -M "$MERGED" "${sargs[@]}" "${assets[@]}" \
    -I "$ANDROID_JAR" -J "$GEN" -F "$APK" --extra-packages "$extra"
fi

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/src/main/AndroidManifest.xml" | head -1)
cat > "$PROPS" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$APK
android_custom_package=$pkg
PROPS
echo "aapt.sh ($TOOL): R.java for $pkg + ${#pkgs[@]} extra packages, resources in $APK"

#!/usr/bin/env bash
# Android step of the Maven build.  exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied every AAR to target/aar/{main,test}/<group>.<artifact>-<v>.aar.
#   in : src/main/java less build-exclude.txt (mirrored as target/app-src),
#        src/main/AndroidManifest.xml (with package="..."), src/main/res, src/main/assets (both
#        optional), the AARs
#   out: target/aar/{main,test}/<name>/        each AAR unpacked
#        target/classes, target/test-classes   the AARs' classes.jar (and libs/*.jar) unzipped there
#        target/android/AndroidManifest.xml   merged manifest (app + the AARs' entries)
#        target/android/resources.ap_          all resources compiled by aapt (what Robolectric loads)
#        target/generated-sources/r/**/R.java  R of the app and of every AAR package, one id space
#        target/test-classes/com/android/tools/test_config.properties   tells Robolectric the above
# Needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res),
# unzip and python3.
# usage: android.sh TARGET_DIR [PKG1:PKG2:...]   (more packages that get an R class of the app's ids,
#        for code that imports R from a package other than the manifest's)
set -euo pipefail
T=$(cd "${1:-target}" && pwd)
MORE_R=${2:-}
B=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$T/android
RDIR=$T/generated-sources/r

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android.sh: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
rm -rf "$OUT" "$RDIR"

# the sources that are built: src/main/java less the files and folders named in build-exclude.txt
# (one path under src/main/java a line; a path ending in / stands for a whole folder; # comments)
APP_SRC=$T/app-src
rm -rf "$APP_SRC" && cp -al "$B/src/main/java" "$APP_SRC"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$B/build-exclude.txt" | while read -r x; do
  if [ -n "$x" ]; then rm -rf "${APP_SRC:?}/$x"; fi
done
mkdir -p "$OUT/assets" "$OUT/res" "$RDIR" "$T/test-classes/com/android/tools"

# 0. unpack the AARs; their classes go where Maven's class paths already look. Both class folders
#    are emptied first, so no class left by an earlier build can stand in for a source that is now
#    excluded (kotlinc and javac read these folders too).
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/test-classes/com/android/tools"
LIBS=()
for scope in main test; do
  [ "$scope" = main ] && dest=$T/classes || dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    LIBS+=("$d")
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
done

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(pkg_of "$B/src/main/AndroidManifest.xml")

# 1. what Debian's framework-res.apk (Android 10, API 29) defines, as type/name lines
aapt dump resources "$FRAMEWORK" \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_.]*\).*#\1#p' | sort -u > "$OUT/framework-res.txt"

# 2. merged manifest: the app's, plus each library's <application> children and top-level
#    <uses-permission>/<permission>/<queries>; ${applicationId} filled in; tools:* and android:X
#    attributes newer than API 29 dropped (aapt would reject them)
python3 - "$OUT/framework-res.txt" "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" \
  "${LIBS[@]/%//AndroidManifest.xml}" <<'PY'
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', TOOLS[1:-1])
attrs = {x[5:] for x in open(sys.argv[1]).read().split() if x.startswith('attr/')}
tree = ET.parse(sys.argv[2]); root = tree.getroot(); pkg = root.get('package')
appl = root.find('application')
def key(e): return (e.tag, e.get(A + 'name'))
def merge(into, e):
    have = {key(c): c for c in into}
    k = key(e)
    if k not in have:
        into.append(e)
    elif e.tag in ('activity', 'service', 'receiver', 'provider', 'activity-alias'):
        for c in e:   # same component from two libraries (androidx.startup's provider): merge children
            if key(c) not in {key(x) for x in have[k]}:
                have[k].append(c)
for lib in sys.argv[4:]:
    if not os.path.exists(lib):
        continue
    lroot = ET.fromstring(open(lib, encoding='utf-8').read().replace('${applicationId}', pkg))
    lpkg = lroot.get('package')
    for top in lroot:
        if top.tag in ('uses-permission', 'permission', 'queries'):
            merge(root, top)
    la = lroot.find('application')
    for e in (la if la is not None else []):
        n = e.get(A + 'name')
        if n and n.startswith('.'):
            e.set(A + 'name', lpkg + n)
        if e.get(TOOLS + 'node') != 'remove':
            merge(appl, e)
for e in root.iter():
    for a in list(e.attrib):
        if a.startswith(TOOLS) or (a.startswith(A) and a[len(A):] not in attrs):
            del e.attrib[a]
tree.write(sys.argv[3], encoding='utf-8', xml_declaration=True)
PY

# 3. resources: copies of the app's res (first: it wins) and of every library's, then R classes
#    for the app and for each library package that has resources (its R.txt is not empty)
S_ARGS=()
if [ -d "$B/src/main/res" ]; then cp -r "$B/src/main/res" "$OUT/res/0-app"; S_ARGS+=(-S "$OUT/res/0-app"); fi
EXTRA=()
for d in "${LIBS[@]}"; do
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$OUT/res/$(basename "$d")"
    S_ARGS+=(-S "$OUT/res/$(basename "$d")")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then EXTRA+=("$p"); fi
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
done
if [ -d "$B/src/main/assets" ]; then cp -r "$B/src/main/assets/." "$OUT/assets/"; fi
EXTRA+=(${MORE_R//:/ })
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

# aapt (v1, Android 10) meets today's AARs.  It lacks aapt2's <macro> and <id name="x"/>
# shorthand, rejects a format="" on a framework attr inside <declare-styleable>, and
# framework-res.apk (API 29) lacks newer framework attributes and resources (android:lStar,
# @android:color/system_accent1_100, ...).  The res copies are rewritten:
#  - <macro name="x">v</macro> is removed and every @macro/x replaced by v;
#  - <attr format=".." name="android:X"/> loses its format;
#  - every id used as @id/x or @+id/x is declared up front (aapt2 allows forward @id/x references);
#  - <dimen name="x">30%</dimen> becomes <item type="dimen" format="fraction" ...>;
#  - unknown android:X in a <declare-styleable> becomes a local attr aaptcompat_X (same index; the
#    alias field <Styleable>_android_X that the library code reads is added to R below);
#  - unknown android:X="..." attributes and <item name="android:X"> style items are dropped;
#  - unknown @android:type/X and ?android:attr/X point at local placeholders (0dp, transparent, ...)
#    declared in target/android/res/zz-compat.
python3 - "$OUT/framework-res.txt" "$OUT/renamed-attrs.txt" "$OUT/res/zz-compat" "$OUT/res" <<'PY'
import os, re, sys
fw = set(open(sys.argv[1]).read().split())
attrs = {x[5:] for x in fw if x.startswith('attr/')}
renamed, holders = set(), set()
def styleable_attr(m):
    if m.group(1) in attrs:
        return '<attr name="android:%s"/>' % m.group(1)
    renamed.add(m.group(1))
    return '<attr name="aaptcompat_%s" format="string"/>' % m.group(1)
def drop_unknown(m):
    return m.group(0) if m.group(1) in attrs else ''
def ref(m):
    at, typ, name = m.group(1), m.group(2) or 'attr', m.group(3)
    if typ + '/' + name in fw:
        return m.group(0)
    local = 'aaptcompat_android_' + name.replace('.', '_')
    holders.add((typ, local))
    return '%s%s/%s' % (at, typ, local)
files = [os.path.join(t, f) for t, _, fs in os.walk(sys.argv[4]) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}   # aapt2's <macro name="x">value</macro>: inlined wherever @macro/x is used
for f, s in text.items():
    holders.update(('id', i) for i in re.findall(r'@\+?id/([A-Za-z0-9_]+)', s))
    for m in re.finditer(r'<macro name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
        macros[m.group(1)] = m.group(2).strip()
for f, o in text.items():
    s = re.sub(r'\s*<macro name="[^"]+"\s*>.*?</macro>', '', o, flags=re.S)
    for _ in range(5):
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]*)">\s*([-0-9.]+%p?)\s*</dimen>',
               r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    s = re.sub(r'<attr\b[^>]*?\bname="android:([A-Za-z0-9_]+)"[^>]*?/>', styleable_attr, s)
    s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', drop_unknown, s)
    s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', drop_unknown, s)
    s = re.sub(r'([@?])android:(?:([a-z]+)/)?([A-Za-z_][A-Za-z0-9_.]*)', ref, s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
values = {'color': '<color name="%s">#00000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
          'string': '<string name="%s"></string>', 'integer': '<integer name="%s">0</integer>',
          'bool': '<bool name="%s">false</bool>', 'drawable': '<drawable name="%s">#00000000</drawable>',
          'style': '<style name="%s"/>', 'id': '<item type="id" name="%s"/>', 'array': '<array name="%s"/>',
          'attr': '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float"/>'}
os.makedirs(os.path.join(sys.argv[3], 'values'), exist_ok=True)
with open(os.path.join(sys.argv[3], 'values', 'aaptcompat.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for typ, name in sorted(holders):
        if typ not in values:
            sys.exit('android.sh: no placeholder for framework %s resource %s' % (typ, name))
        out.write('    ' + values[typ] % name + '\n')
    out.write('</resources>\n')
open(sys.argv[2], 'w').write(''.join(a + '\n' for a in sorted(renamed)))
PY
S_ARGS+=(-S "$OUT/res/zz-compat")

aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  -A "$OUT/assets" \
  -J "$RDIR" \
  ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} \
  -F "$OUT/resources.ap_"

# the R fields that code expects for the renamed attributes: <Styleable>_android_X
while read -r a; do
  find "$RDIR" -name R.java -exec sed -i -E \
    "s/^([[:space:]]*public static (final )?int )([A-Za-z0-9_]+)_aaptcompat_${a}( *= *[^;]+;)/&\n\1\3_android_${a}\4/" {} +
done < "$OUT/renamed-attrs.txt"

# 4. where Robolectric finds them (the file that the Android Gradle plugin writes for unit tests)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android.sh: ${#LIBS[@]} AARs, $(find "$RDIR" -name R.java | wc -l) R classes; manifest and resources.ap_ in $OUT"

#!/usr/bin/env bash
# Build step (run by the pom in generate-sources):
#  1. mirrors src/main/java into target/src, leaving out the pom's "Not yet in the build" list;
#  2. unpacks the AAR libraries: their classes into target/classes (Maven puts no AAR on a class path);
#  3. runs Debian's aapt over src/main/res and each AAR's res: R classes for the app and every library
#     package, and the resource apk that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aars $T/generated-sources/r $T/src

python3 - <<'PY'
import fnmatch, os, re, shutil
pom = open('pom.xml').read()
block = pom.split('<!-- EXCLUDES-BEGIN -->')[1].split('<!-- EXCLUDES-END -->')[0]
pats = re.findall(r'<exclude>([^<]+)</exclude>', block)
def excluded(p):
    return any(fnmatch.fnmatchcase(p, x) or (x.endswith('/**') and p.startswith(x[:-2])) for x in pats)
shutil.rmtree('target/src', ignore_errors=True)
root = 'src/main/java'
for d, _, files in os.walk(root):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), root)
        if excluded(rel):
            continue
        dst = os.path.join('target/src', rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(d, f)), dst)
PY

res_args=(-S src/main/res)
pkgs=()
IFS=: read -ra aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    if [ -d "$dir/res" ]; then
      # resources for API 30 and later name attributes that framework-res.apk (API 29) lacks
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      # forms aapt1 rejects
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e '/name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' \
        -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g'
      python3 - "$dir/res" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    macros.update(macro.findall(open(f, encoding='utf-8').read()))
def expand(v):
    while v.startswith('@macro/'):
        v = macros[v[7:]]
    return v
for f in files:
    s = open(f, encoding='utf-8').read()
    s2 = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(m.group(0)), macro.sub('', s2))
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
PY
      find "$dir/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -E 's/@\+?id\//@+id\//g'
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  p=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done

extra=$(IFS=:; echo "${pkgs[*]}"):com.mobile.opensdk
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_

# androidx.core's colour-state-list inflater reads the android:lStar index that the rewrite above took out
# of its styleable: put the attribute (its API 31 id) back into the R classes' array, in id order
python3 - <<'PY'
import glob, re
lstar = 0x01010647
for f in glob.glob('target/generated-sources/r/**/R.java', recursive=True):
    s = open(f).read()
    m = re.search(r'int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\};', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [int(x, 16) for x in m.group(1).split(',')]
    at = sum(1 for i in ids if i < lstar)
    s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ';', s)
    ids.insert(at, lstar)
    s = s.replace(m.group(0), 'int[] ColorStateListItem = {\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        };'
                  + '\n        public static final int ColorStateListItem_android_lStar = %d;' % at)
    open(f, 'w').write(s)
PY

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=tw.norvatia.ICMS
PROPS

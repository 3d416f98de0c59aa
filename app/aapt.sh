#!/usr/bin/env bash
# Compile app res + every AAR's res with Debian aapt (v1) against API-29 framework-res:
#  -> target/generated-sources/aapt/**/R.java  (app package by aapt; each AAR package with an R.txt by gen-lib-r.py)
#  -> target/resources.ap_  (binary manifest + resources.arsc + res/, read by Robolectric)
set -euo pipefail
APP=$1          # project root (src/main/AndroidManifest.xml, src/main/res)
AARS=$2         # dir with one unpacked AAR per subdir
OUT=$3          # target dir
EXTRA=${4:-}    # extra R packages (colon separated), e.g. for in-tree libraries
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
gen="$OUT/generated-sources/aapt"; ap="$OUT/resources.ap_"; stamp="$OUT/aapt.stamp"
if [ -f "$stamp" ] && [ -f "$ap" ] && [ "$(cat "$stamp")" = "$EXTRA" ] && [ -z "$(find "$APP/src/main/res" "$APP/src/main/AndroidManifest.xml" "$AARS/.stamp" "$0" "$(dirname "$0")/gen-lib-r.py" -newer "$stamp" 2>/dev/null | head -1)" ]; then exit 0; fi
resargs=(-S "$APP/src/main/res")
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
done
# the AARs' assets/ merged into one folder (aapt v1 takes one -A), as a device build merges them
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
for d in "$AARS"/*/assets; do if [ -d "$d" ]; then cp -r "$d"/. "$OUT/assets/"; fi; done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP/src/main/AndroidManifest.xml" \
  "${resargs[@]}" \
  -I "$FW" -A "$OUT/assets" \
  -J "$gen" --output-text-symbols "$OUT" \
  -F "$ap"
# replace aapt's R.java (2.5 MB of javadoc) by compact ones, and add the library/extra packages' R
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/src/main/AndroidManifest.xml" | head -1)
rm -rf "$gen"; mkdir -p "$gen"
/usr/bin/python3 "$(dirname "$0")/gen-lib-r.py" "$OUT/R.txt" "$app_pkg" "$AARS" "$gen" "$EXTRA"
echo "$EXTRA" > "$stamp"

#!/usr/bin/env bash
# Unpack each AAR copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar)
# into target/aars/<groupId>.<artifactId>/, make its res/ digestible for aapt v1 (fix-aar-res.py),
# and merge its classes.jar + libs/*.jar into target/classes (this module's "jar" in the reactor).
set -euo pipefail
src=$1 out=$2 classes=$3
here=$(cd "$(dirname "$0")" && pwd)
sig=$( (cd "$src" && for f in *.aar; do echo "$f $(stat -c %s "$f")"; done; md5sum "$here/fix-aar-res.py" "$here/jetify.py" "$0") | md5sum | cut -d' ' -f1)
if [ -f "$out/.stamp" ] && [ "$(cat "$out/.stamp")" = "$sig" ] && [ -d "$classes/androidx" ]; then exit 0; fi
rm -rf "$out" "$classes"; mkdir -p "$out" "$classes"
for f in "$src"/*.aar; do
  n=$(basename "$f" .aar); d="$out/$n"
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  # the old support library (classes ARouter calls) must not bring its res/ beside AndroidX's
  case $n in com.android.support.*) rm -rf "$d/res" "$d/R.txt";; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
done
/usr/bin/python3 "$here/fix-aar-res.py" "$out"
/usr/bin/python3 "$here/jetify.py" "$classes/com/scwang"
echo "$sig" > "$out/.stamp"

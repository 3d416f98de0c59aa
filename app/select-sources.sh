#!/usr/bin/env bash
# Lays out the sources the build compiles: src/main/java less the files named in build-excluded.txt
# (one path a line, then " | reason"), as a tree of links in target/src-build, so the tree stays where it is.
set -euo pipefail
ROOT=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
sed -n 's#^src/main/java/\([^ |]*\).*#\1#p' "$ROOT/build-excluded.txt" | sort > "$OUT.excluded"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort | comm -23 - "$OUT.excluded" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"
done

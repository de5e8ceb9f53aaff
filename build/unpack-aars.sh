#!/usr/bin/env bash
# Unzips each copied AAR into TARGET/aar/NAME/ and its classes (classes.jar and libs/*.jar)
# into TARGET/classes, so that the libs module's jar carries the library code.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
  done
done
true

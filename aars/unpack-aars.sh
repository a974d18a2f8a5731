#!/usr/bin/env bash
# Unpacks each AAR under TARGET/aars/NAME and merges its classes.jar and libs/*.jar into TARGET/classes.
set -eu
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aars/$name" && mkdir -p "$target/aars/$name"
  unzip -q -o "$aar" -d "$target/aars/$name"
  for jar in "$target/aars/$name/classes.jar" "$target/aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
done

#!/usr/bin/env bash
# Robolectric brings androidx.test:monitor and espresso-idling-resource as AARs: their classes.jar go on surefire's class path.
set -eu
repo=$1; target=$2
mkdir -p "$target/test-aars"
for aar in "$repo"/androidx/test/monitor/1.8.0/monitor-1.8.0.aar "$repo"/androidx/test/espresso/espresso-idling-resource/3.7.0/espresso-idling-resource-3.7.0.aar; do
  name=$(basename "$(dirname "$(dirname "$aar")")")
  unzip -p "$aar" classes.jar > "$target/test-aars/$name.jar"
done

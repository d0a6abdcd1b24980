#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes on the
# class path (target/classes, or target/test-classes for test-only AARs), and makes R and the resource
# package with Debian's aapt.
set -euo pipefail
exec 9>/tmp/aar-sh.lock; flock 9
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources $T/r.tmp
explode() { # aar-file classes-dir
  local name; name=$(basename "$1" .aar); local d=$T/aar/$name
  [ -f "$d/.exploded" ] && return
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  done
  touch "$d/.exploded"
}
for f in $T/aar-files/main/*.aar; do explode "$f" $T/classes; done
for f in $T/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$f")" ] || explode "$f" $T/test-classes
done
res=(-S src/main/res); pkgs=(com.obravex.common)
for f in $T/aar-files/main/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J $T/r.tmp -F $T/resources.ap_.tmp
rm -rf $T/generated-sources/r && mv $T/r.tmp $T/generated-sources/r && mv $T/resources.ap_.tmp $T/resources.ap_

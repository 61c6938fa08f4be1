#!/usr/bin/env bash
# Compiles src/main/res with the res/ of every unpacked AAR into the R classes (the app's and each
# library's) and target/resources.ap_, which Robolectric reads. Args: AAR folder, framework-res.apk,
# build folder.
set -euo pipefail
aars=$1 framework=$2 target=$3
cd "$(dirname "$0")/.."
args=() pkgs=()
for d in "$aars"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

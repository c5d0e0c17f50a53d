#!/usr/bin/env bash
# Unpacks the library AARs (classes onto the classpath, resources for aapt) and runs Debian's aapt v1 once
# to make R and the resource apk. Called by pom.xml: resources.sh <project dir> <build dir>.
set -euo pipefail
base=$1; out=$2
x=$out/aar-x
mkdir -p "$x" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # $1: folder of copied AARs, $2: where their classes go
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | while read -r aar; do
    name=$(basename "$aar" .aar)
    d=$x/$name
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then
        # aapt v1 needs these rewrites of some library resources
        find "$d/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g; s|(<attr name="android:[^"]*") format="[^"]*"|\1|g' {} +
        case $name in material-*) find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} + ;; esac
      fi
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$out/aar" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"

# resources of the AARs, app first (the first -S wins), and the packages whose R has entries
args=(); pkgs=()
for d in "$x"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" \
  -S "$base/src/main/res" "${args[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"

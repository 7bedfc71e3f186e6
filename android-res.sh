#!/usr/bin/env bash
# Run by Maven (generate-sources), after copy-dependencies has put the AARs in target/aars.
# Unpacks each AAR and puts its classes in target/classes, makes the libraries' resources (written
# for aapt2) readable by Debian's aapt 1, links them with src/main/res into target/app.apk, compiles
# the library packages' R classes, and tells Robolectric where the apk is.
set -euo pipefail
T=$PWD/target
rm -rf "$T/aar" "$T/gen-r"
mkdir -p "$T/aar" "$T/gen-r" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/*/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  for n in $(cat "$d"/res/values*/*.xml 2>/dev/null | sed -n 's|.*<dimen name="\([^"]*\)">[0-9.]*%</dimen>.*|\1|p'); do
    find "$d/res" -name '*.xml' -exec sed -i "s|@dimen/$n\b|@fraction/$n|g" {} +
  done
  find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="fraction" name="\1">\2</item>|g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J "$T/gen-r" -F "$T/app.apk"
# The committed R classes of these two packages are the ones compiled.
rm "$T/gen-r/com/evvelio/beautykiosk/R.java" "$T/gen-r/androidx/recyclerview/R.java"
javac -nowarn -d "$T/classes" $(find "$T/gen-r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evvelio.beautykiosk
EOF

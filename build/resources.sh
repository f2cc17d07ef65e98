#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven lists into
# target/classes, copies the assets and the app font, links every resource with aapt2 (ids kept
# as the hand-kept R.java gives them), generates R for the library packages and writes the
# test config that Robolectric reads. Usage: build/resources.sh <framework-res.apk>
set -euo pipefail
FRAMEWORK=$1
T=target
APP=com.garberia.naturewallpapers
AAPT2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)

rm -rf $T/aars $T/flat $T/gen $T/assets
mkdir -p $T/aars $T/flat $T/gen $T/classes $T/assets/fonts
flats=()
pkgs=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
    d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        $AAPT2 compile --dir "$d/res" -o "$d/res.flata"
        flats+=(-R "$d/res.flata")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done

cp -r src/main/assets/. $T/assets/
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $T/assets/fonts/appfont.ttf

# Every id of R.java stays: "package:type/name = 0x7f......" for aapt2 --stable-ids.
awk -v app=$APP '/static final class/ { type = $5 }
    /public static int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
        sub(";", "", $6); printf "%s:%s/%s = 0x%08x\n", app, type, $4, $6 }' \
    src/main/java/com/garberia/naturewallpapers/R.java > $T/stable-ids.txt

$AAPT2 compile --dir src/main/res -o $T/flat/app.flata
extra=$(IFS=:; echo "${pkgs[*]:1}")
$AAPT2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${flats[@]}" \
    -R $T/flat/app.flata --auto-add-overlay -A $T/assets --stable-ids $T/stable-ids.txt \
    --non-final-ids --java $T/gen --custom-package "${pkgs[0]}" --extra-packages "$extra" \
    -o $T/app.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=$APP
PROPS

#!/usr/bin/env bash
# Resources: unpacks the AAR dependencies (classes into target/classes, res for aapt),
# pins the app's resource ids to those of src/main/java/com/evtetec/starwarshub_goo/R.java
# (a public.xml made from R.java for each resource that src/main/res defines), compiles
# everything with Debian's aapt2 into target/resources.ap_ with R classes for the libraries'
# packages, and tells Robolectric where to find it (com/android/tools/test_config.properties).
set -eu
cd "$(dirname "$0")/.."
T=target
APP=com.evtetec.starwarshub_goo
rm -rf $T/aar-res $T/res-public $T/generated-sources/r
mkdir -p $T/aar-res $T/res-public/values $T/generated-sources/r $T/classes/com/android/tools
packages=()
resdirs=()
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
python3 build/public.py src/main/java/com/evtetec/starwarshub_goo/R.java src/main/res > $T/res-public/values/public.xml
extra=$(IFS=:; echo "${packages[*]}")
# more packages to make R classes for: one a line in build/r-packages/*.txt
for f in build/r-packages/*.txt; do [ -e "$f" ] && extra="$extra:$(grep -v '^#' "$f" | paste -sd:)"; done
# aapt2: aapt (v1) insists that attr be the package's first type, and R.java puts it at 0x7f04
rm -rf $T/flat && mkdir -p $T/flat
libs=()
late=()
for ((i = 1; i < ${#resdirs[@]}; i += 2)); do
  aapt2 compile --dir "${resdirs[$i]}" -o $T/flat/lib$i.zip
  # later overlays win: appcompat's values over those of the libraries it is built on
  case "${resdirs[$i]}" in *appcompat*) late+=(-R $T/flat/lib$i.zip) ;; *) libs+=(-R $T/flat/lib$i.zip) ;; esac
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 compile --dir $T/res-public -o $T/flat/public.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$extra" \
  -A src/main/assets "${libs[@]}" "${late[@]}" -R $T/flat/app.zip -R $T/flat/public.zip
# the app's R class is the one in the tree
rm -f $T/generated-sources/r/${APP//.//}/R.java
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP
PROPS

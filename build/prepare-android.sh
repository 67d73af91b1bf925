#!/usr/bin/env bash
# Unpacks the AAR dependencies and links the app's resources with Debian's aapt2 (see ../shared/BUILD.md).
# Run by maven-antrun-plugin in generate-sources, from the project's root: $1 is target/.
set -euo pipefail
T="$PWD/$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/gen"
mkdir -p "$T/aar" "$T/flat" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
explode() { # $1: the .aar, $2: where its classes go
  local dir="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -rf "$2/META-INF"
  echo "$dir"
}
packages=() resources=()
for aar in "$T"/aars/*.aar; do
  dir=$(explode "$aar" "$T/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    name=$(basename "$dir")
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    resources+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  explode "$aar" "$T/test-classes" >/dev/null
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
# The committed R.java keeps the app's ids: each of its fields becomes a stable id.
ids() { # $1: an R.java; prints "type/name 0x7f..." per field, whether the value is decimal or hex
  sed -n -e 's/.*static final class \([a-z]*\).*/class \1/p' \
    -e 's/.*public static final int \([A-Za-z0-9_]*\) *= *\([0-9a-fx]*\);.*/\1 \2/p' "$1" |
    awk '$1 == "class" { type = $2; next }
         { value = $2; if (value !~ /^0x/) value = sprintf("0x%08x", value); print type "/" $1, value }'
}
ids src/main/java/com/evnelia/ows/R.java > "$T/app-ids.txt"
awk '{ split($1, k, "/"); name = k[2]; if (k[1] == "style") gsub(/_/, ".", name)
       print "com.evnelia.ows:" k[1] "/" name " = " $2 }' "$T/app-ids.txt" > "$T/stable-ids.txt"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids "$T/stable-ids.txt" --java "$T/gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${resources[@]}" -R "$T/flat/app.zip" -o "$T/android-res.apk"
# Every app resource must have kept the id R.java gives it.
ids "$T/gen/com/evnelia/ows/R.java" | awk 'NR == FNR { want[$1] = $2; next }
  ($1 in want) && want[$1] != $2 { print "id changed: " $1; bad = 1 } END { exit bad }' "$T/app-ids.txt" -
rm "$T/gen/com/evnelia/ows/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/android-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evnelia.ows
PROPS

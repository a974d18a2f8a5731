#!/usr/bin/env bash
# Links src/main/res with every AAR's res through Debian's aapt: R.java for the app and each library package,
# the resource package and the test_config.properties that Robolectric's binary resource mode reads, and BuildConfig.
set -eu
root=$1; aars=$2; target=$3
gen=$target/generated-sources/aapt
mkdir -p "$gen/talrelio/postry" "$target/assets" "$target/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
[ -d "$aars/material/res" ] && res+=(-S "$aars/material/res")
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ "$name" != material ] && [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$gen/talrelio/postry/BuildConfig.java" <<JAVA
package talrelio.postry;

public final class BuildConfig {
  public static final String APPLICATION_ID = "talrelio.postry";
  public static final String VERSION_NAME = "10.0";
  public static final boolean hideNavMenu = false;
}
JAVA
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=talrelio.postry
PROPS

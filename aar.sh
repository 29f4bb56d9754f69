#!/usr/bin/env bash
# Run by exec-maven-plugin in a module's folder, after copy-dependencies has put its AARs in
# target/aar/main (compile and runtime) and target/aar/all (with the test ones too).
# Unpacks each AAR's classes where javac and surefire see them, links the module's res with every
# main AAR's res through aapt, compiles the R classes and tells Robolectric where the resources are.
# Arguments: extra aapt options (--non-constant-id for a library, -S dirs for an app).
set -e
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
t=target
rm -rf $t/aar/x $t/gen
mkdir -p $t/classes $t/test-classes/com/android/tools $t/gen
res=()
pkgs=()
[ -d src/main/res ] && res+=(-S src/main/res)
res+=("$@")
# A res folder handed in beside a manifest (a library's) gets its R too.
for arg in "$@"; do
    [ -f "$arg/../AndroidManifest.xml" ] && pkgs+=("$(pkg "$arg/../AndroidManifest.xml")")
done
for aar in $t/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/x/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$t/test-classes
    if [ -e $t/aar/main/$name.aar ]; then
        out=$t/classes
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkgs+=("$(pkg "$dir/AndroidManifest.xml")")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $t/gen -F $t/resources.apk \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
javac -nowarn -d $t/classes $(find $t/gen -name '*.java')
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=$(pkg src/main/AndroidManifest.xml)
END

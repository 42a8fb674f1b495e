#!/bin/bash
# Runs in generate-sources (see pom.xml): unpacks the AARs that copy-dependencies put in target/aars,
# rewrites the aapt2 forms that Debian's aapt v1 rejects, makes R and target/resources.ap_ with aapt,
# and unpacks the AARs' classes into the output folders (the test AARs into the test one).
set -e
FRAMEWORK_RES=$1
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/generated-sources/r $T/classes $T/test-classes
for scope in compile test; do
    [ -d $T/aars/$scope ] || continue
    for aar in $T/aars/$scope/*.aar; do
        dir=$T/aar/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    done
done
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

RES=()
for res in $T/aar/compile/*/res; do
    [ -d "$res" ] && RES+=(-S "$res")
done
PACKAGES=vn.demo.base:com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.cardview
PACKAGES=$PACKAGES:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment
PACKAGES=$PACKAGES:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate
PACKAGES=$PACKAGES:androidx.startup:androidx.transition:androidx.viewpager2:com.facebook.drawee:com.bumptech.glide
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $PACKAGES -S src/main/res "${RES[@]}"

unpack_classes() {
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d "$2"
    done
    return 0
}
unpack_classes $T/aar/compile $T/classes
unpack_classes $T/aar/test $T/test-classes

# jetify.py JAR: rewrites, in place, the class references of a library jar built against the old
# Android support library to their AndroidX classes (what Android Gradle's "enableJetifier" does).
# SmartRefreshLayout's AARs and Glide 3 on Maven Central still reference android.support classes.

import sys
import zipfile

MAP = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/animation/', b'androidx/interpolator/view/animation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                s = s.replace(old, new)
            out += bytes([1]) + len(s).to_bytes(2, 'big') + s
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out) + data[pos:]

def main(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info.filename)) for info in z.infolist()]
    if not any(b'android/support/' in d for _, d in entries):
        return
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, d in entries:
            z.writestr(info, rewrite(d) if info.filename.endswith('.class') else d)

if __name__ == '__main__':
    main(sys.argv[1])

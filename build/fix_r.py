"""Puts android:lStar (API 31, dropped by fix_aar_res.py because the API 29 framework-res lacks it) back into the
ColorStateListItem styleable of every generated R.java, so androidx.core finds R.styleable.ColorStateListItem_android_lStar;
the id is the one the runtime framework (android-all 35) gives android.R.attr.lStar."""
import os, re, sys

LSTAR = 0x01010647
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f != 'R.java':
            continue
        p = os.path.join(d, f)
        t = open(p, encoding='utf-8').read()
        m = re.search(r'public static final int\[\] ColorStateListItem=\{([^}]*)\};', t)
        if not m or 'ColorStateListItem_android_lStar' in t:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = dict((int(i), n) for n, i in re.findall(r'public static final int (ColorStateListItem_\w+)=(\d+);', t))
        by_attr = {ids[i]: n for i, n in fields.items()}
        by_attr[LSTAR] = 'ColorStateListItem_android_lStar'
        new = sorted(by_attr)
        t = t.replace(m.group(0), 'public static final int[] ColorStateListItem={\n      %s\n    };'
                      % ', '.join('0x%08x' % i for i in new))
        t = re.sub(r'\n\s*public static final int ColorStateListItem_\w+=\d+;', '', t)
        decl = ''.join('\n    public static final int %s=%d;' % (by_attr[a], i) for i, a in enumerate(new))
        t = t.replace(
            'public static final int[] ColorStateListItem={\n      %s\n    };' % ', '.join('0x%08x' % i for i in new),
            'public static final int[] ColorStateListItem={\n      %s\n    };%s' % (', '.join('0x%08x' % i for i in new), decl))
        open(p, 'w', encoding='utf-8').write(t)

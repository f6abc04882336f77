"""Makes an AAR's res folder linkable by Debian's aapt2 against the API 29 framework-res:
expands <macro> entries into their @macro/ uses and drops attributes the framework lacks (android:lStar)."""
import os, re, sys

root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
texts = {}
for p in files:
    t = open(p, encoding='utf-8').read()
    for name, value in macro_re.findall(t):
        macros[name] = value.strip()
    texts[p] = t
for p, t in texts.items():
    n = macro_re.sub('', t)
    for _ in range(5):
        m = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda g: macros.get(g.group(1), g.group(0)), n)
        if m == n:
            break
        n = m
    n = re.sub(r'\s+android:lStar="[^"]*"', '', n)
    n = re.sub(r'<attr name="android:lStar"\s*/>\s*', '', n)
    if n != t:
        open(p, 'w', encoding='utf-8').write(n)

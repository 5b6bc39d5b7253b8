#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the R classes under src/main/java, so that the linked
resource table keeps the ids that the code's R classes hold. Usage: stable_ids.py SRC_DIR OUT_FILE"""
import os, re, sys

src, out = sys.argv[1], sys.argv[2]
ids = {}
for folder, _, names in os.walk(src):
    if 'R.java' not in names:
        continue
    kind = None
    for line in open(os.path.join(folder, 'R.java'), encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*([-+0-9xXa-fA-F\s]+);', line)
        if m and kind != 'styleable':
            ids.setdefault((kind, m.group(1)), eval(m.group(2)))
os.makedirs(os.path.dirname(os.path.abspath(out)), exist_ok=True)
with open(out, 'w') as f:
    for (kind, name), value in sorted(ids.items()):
        f.write('com.renvenix.padII:%s/%s = 0x%08x\n' % (kind, name, value))

#!/usr/bin/env python3
"""Writes res/values/public.xml and res/values/ids.xml so that aapt gives every resource under
res/ the id that the checked-in R.java gives it. Run it after adding or removing a resource."""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R = open(os.path.join(ROOT, 'src/main/java/com/welvizo/R.java'), encoding='utf-8').read()
res = os.path.join(ROOT, 'res')

ids = {}
for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', R, re.S):
    if block.group(1) == 'styleable':
        continue
    for name, value in re.findall(r'int (\w+) = (0x[0-9a-f]+);', block.group(2)):
        ids.setdefault(block.group(1), {})[name] = value

defined = {}
for path in glob.glob(os.path.join(res, '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path)
    if folder == 'values':
        if name in ('public.xml', 'ids.xml'):
            continue
        text = open(path, encoding='utf-8').read()
        for tag, n in re.findall(r'<(string-array|integer-array|string|color|dimen|style|attr|array|item type="\w+")[^>]*?name="([\w.]+)"', text):
            t = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if t.startswith('item'):
                t = re.search(r'type="(\w+)"', t).group(1)
            defined.setdefault(t, set()).add(n.replace('.', '_'))
    else:
        defined.setdefault(folder, set()).add(name.split('.')[0])

def write(name, body):
    tmp = os.path.join(res, 'values', '.' + name + '.tmp')
    with open(tmp, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-res.py from R.java. -->\n<resources>\n'
                + ''.join(body) + '</resources>\n')
    os.replace(tmp, os.path.join(res, 'values', name))

styles = {}
for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
    for n in re.findall(r'<style name="([\w.]+)"', open(path, encoding='utf-8').read()):
        styles[n.replace('.', '_')] = n

write('ids.xml', ['    <item type="id" name="%s" />\n' % n for n in sorted(ids.get('id', {}))])
public = []
for t in sorted(ids):
    for n, v in sorted(ids[t].items(), key=lambda kv: kv[1]):
        if t == 'id' or n in defined.get(t, ()):
            public.append('    <public type="%s" name="%s" id="%s" />\n' % (t, styles.get(n, n) if t == 'style' else n, v))
write('public.xml', public)

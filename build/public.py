"""Prints a public.xml that gives each resource src/main/res defines the id R.java gives it."""
import os, re, sys
import xml.etree.ElementTree as ET

r_java, res = sys.argv[1], sys.argv[2]
ids = {}
kind = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
    if m and kind != 'styleable':
        ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'attr': 'attr', 'style': 'style', 'plurals': 'plurals',
              'fraction': 'fraction', 'drawable': 'drawable'}
defined = {}
for folder in sorted(os.listdir(res)):
    path = os.path.join(res, folder)
    kind = folder.split('-')[0]
    for name in sorted(os.listdir(path)):
        file = os.path.join(path, name)
        if kind == 'values':
            for el in ET.parse(file).getroot().iter():
                n = el.get('name')
                if n is None:
                    continue
                t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                if el.tag == 'attr' and n.startswith('android:'):
                    continue
                if t:
                    defined[(t, n.replace('.', '_'))] = n
            continue
        defined[(kind, name.split('.')[0])] = name.split('.')[0]
        if name.endswith('.xml'):
            for m in re.finditer(r'"@\+id/(\w+)"', open(file, encoding='utf-8').read()):
                defined[('id', m.group(1))] = m.group(1)
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (t, n), name in sorted(defined.items()):
    if (t, n) in ids:
        print('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, ids[(t, n)]))
print('</resources>')

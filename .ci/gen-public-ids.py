#!/usr/bin/env python3
"""Developer tool, not run by the build: after adding a resource, run it to rewrite
src/main/res/values/ids.xml and public.xml. Writes src/main/res/values/ids.xml and public.xml from R.java: declares every id of the custom
id types (and R.id) that the code or the layouts use, and pins every resource that exists."""
import os, re, glob
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
rjava = open(root + '/src/main/java/com/jaltanex/vipstore/activity/R.java').read()
R = {}
for m in re.finditer(r'static final class (\w+) \{(.*?)\n\t\}', rjava, re.S):
    R[m.group(1)] = dict(re.findall(r'int (\w+) = (0x[0-9a-f]+);', m.group(2)))
STD = {'anim', 'attr', 'color', 'dimen', 'drawable', 'integer', 'layout', 'raw', 'string', 'style', 'array', 'xml'}
res = root + '/src/main/res'
defined = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    if t == 'values':
        for f in glob.glob(res + '/' + d + '/*.xml'):
            if f.endswith(('ids.xml', 'public.xml')):
                continue
            s = open(f).read()
            for tag, name in re.findall(r'<(string|color|dimen|integer|style|string-array)\s+name="([^"]+)"', s):
                defined.add(({'string-array': 'array'}.get(tag, tag), name))
    else:
        for f in os.listdir(res + '/' + d):
            defined.add((t, f.split('.')[0]))
used = set()
for f in glob.glob(root + '/src/main/java/**/*.java', recursive=True):
    if f.endswith('/R.java'):
        continue
    used |= set(re.findall(r'\bR\.(\w+)\.(\w+)', open(f).read()))
for f in glob.glob(res + '/**/*.xml', recursive=True) + [root + '/src/main/AndroidManifest.xml']:
    used |= set(re.findall(r'@\+?(\w+)/(\w+)', open(f).read()))
declared = sorted((t, n) for t, n in used if (t not in STD) and t in R and n in R[t])
with open(res + '/values/ids.xml', 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- The ids the code and layouts use, in the id types of R.java. -->\n<resources>\n')
    for t, n in declared:
        o.write('    <item type="%s" name="%s"/>\n' % (t, n))
    o.write('</resources>\n')
missing = []
with open(res + '/values/public.xml', 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Every resource pinned to its number in R.java. -->\n<resources>\n')
    for t, n in sorted(set(declared) | defined):
        if t in R and n in R[t]:
            o.write('    <public type="%s" name="%s" id="%s"/>\n' % (t, n, R[t][n]))
        else:
            missing.append((t, n))
    o.write('</resources>\n')
print('declared', len(declared), 'pinned', len(set(declared) | defined) - len(missing), 'not in R:', missing)
unres = sorted((t, n) for t, n in used if t in STD and t != 'attr' and (t, n) not in defined and t in R and n in R[t])
print('used but not defined:', unres)

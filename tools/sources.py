#!/usr/bin/env python3
"""Links every file of src/main/java into OUT, except the files that sources-left-out.txt names.

sources-left-out.txt: one file a line, its path under src/main/java, a tab, then why it stays out;
lines starting with # are comments. The build compiles OUT (app/pom.xml, phase generate-sources).
usage: sources.py ROOT OUT   (the environment variable LEFT_OUT may name another list to read)
"""
import os
import shutil
import sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
left_out = set()
for line in open(os.environ.get('LEFT_OUT') or os.path.join(root, 'sources-left-out.txt'), encoding='utf-8'):
    path = line.split('\t')[0].strip()
    if path and not path.startswith('#'):
        left_out.add(path)
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel in left_out or not f.endswith(('.java', '.kt')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(d, f), os.path.join(out, rel))
        n += 1
missing = [p for p in left_out if not os.path.exists(os.path.join(src, p))]
if missing:
    sys.exit('sources-left-out.txt names files that are not in src/main/java: ' + ', '.join(sorted(missing)[:10]))
print(f'sources.py: {n} source files linked into {out}, {len(left_out)} left out')

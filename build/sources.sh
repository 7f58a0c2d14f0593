#!/usr/bin/env bash
# Lays target/src: links to every file of src/main/java except those that
# the lists build/excluded/*.txt name (one path under src/main/java a line, or a
# folder ending in /; '#' starts a comment). Both compilers read target/src.
set -eu
cd "$(dirname "$0")/.."
rm -rf target/src
mkdir -p target/src
python3 - <<'PY'
import glob, os
rules = []
for line in (l for f in sorted(glob.glob('build/excluded/*.txt')) for l in open(f)):
    line = line.split('#', 1)[0].strip()
    if line:
        rules.append(line)
root = 'src/main/java'
for d, _, names in os.walk(root):
    for n in names:
        rel = os.path.relpath(os.path.join(d, n), root)
        if any(rel == r or (r.endswith('/') and rel.startswith(r)) for r in rules):
            continue
        dst = os.path.join('target/src', rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, rel)), dst)
PY

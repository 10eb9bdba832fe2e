#!/usr/bin/env python3
"""Flatten the Android (AAR + jar) dependency graph with Gradle-like rules and
write it to android-deps.lock and into pom.xml between the BEGIN/END android-deps
markers (run it again after editing android-deps.txt).

Why: Maven puts no AAR on a class path, AndroidX POMs name AAR deps partly
without <type>aar</type>, use strict ranges like [1.7.0] that clash, and name
versions that the registry does not serve. So we resolve here once (highest
version wins, POM dependencyManagement of AndroidX modules acts as version
constraints, KMP root modules are replaced by their -android/-jvm artifact) and
list every node flat, pinned, with a wildcard exclusion, in pom.xml.

Input: android-deps.txt, one per line:
  main group:artifact:version   a library of the app (compile and test class path)
  test group:artifact:version   a library of the tests only
  pin  group:artifact:version   force that version wherever it appears (group:*:version: whole group, like a BOM)
  skip group:artifact|*         never list it (declare it in app/pom.xml instead)
Only needs python3 and mvn (POMs are fetched through mvn into the local repo).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# never listed: kotlin-stdlib is managed in pom.xml; listenablefuture is an empty placeholder
SKIP = {"org.jetbrains.kotlin:*", "com.google.guava:listenablefuture"}

def skipped(g, a):
    return f"{g}:{a}" in SKIP or f"{g}:*" in SKIP

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((0, int(p), "") if p.isdigit() else (-1, 0, p))
    return out

def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)(,.*)?[\])]$", v)
    if m:
        return m.group(1).strip()
    return v

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

UNSERVED = set()
PINS = {}  # (group, artifact|*) -> version, from android-deps.txt

def fetch_poms(coords):
    """Download the POMs (and parents) of coords through mvn; remember unserved ones."""
    missing = sorted({c for c in coords if c not in UNSERVED and not os.path.exists(pom_path(*c))})
    while missing:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v in missing)
        pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
               '<groupId>tmp</groupId><artifactId>fetch-poms</artifactId><version>1</version>'
               f'<dependencies>{deps}</dependencies></project>')
        with tempfile.TemporaryDirectory() as d:
            p = os.path.join(d, "pom.xml")
            open(p, "w").write(pom)
            cmd = ["mvn", "-B", "-q", "-f", p, "dependency:resolve"]
            if "M2_REPO" in os.environ:
                cmd.insert(1, "-Dmaven.repo.local=" + REPO)
            r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode == 0:
            return
        m = re.search(r"([\w.\-]+):([\w.\-]+):pom:([\w.\-]+) (was not found|in central)|"
                      r"Could not find artifact ([\w.\-]+):([\w.\-]+):pom:([\w.\-]+)", r.stdout)
        if not m:
            sys.exit("mvn could not fetch POMs:\n" + r.stdout[-3000:])
        c = tuple(x for x in m.groups() if x)[:3]
        if c not in missing:
            sys.exit("mvn could not fetch POMs:\n" + r.stdout[-3000:])
        UNSERVED.add(c)
        missing.remove(c)

_cache = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    fetch_poms([(g, a, v)])
    if not os.path.exists(pom_path(g, a, v)):
        return None  # not served
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
    parent = root.find(NS + "parent")
    parent_info = None
    if parent is not None:
        pg, pa, pv = t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")
        fetch_poms([(pg, pa, pv)])
        parent_info = read_pom(pg, pa, pv)
        props.update(parent_info["props"])
        props["project.parent.version"] = pv
        props["project.version"] = props["version"] = v
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def interp(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    managed = dict(parent_info["managed"]) if parent_info else {}
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dg, da, dv = t(d, "groupId"), t(d, "artifactId"), t(d, "version")
            if dv and t(d, "scope") != "import":
                managed[(interp(dg), interp(da))] = clean_version(interp(dv))
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            scope = t(d, "scope", "compile")
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dg, da = interp(t(d, "groupId")), interp(t(d, "artifactId"))
            dv = t(d, "version")
            dv = clean_version(interp(dv)) if dv else managed.get((dg, da))
            if dv is None:  # managed by a BOM that is not served: a pin must name it
                dv = PINS.get((dg, da)) or PINS.get((dg, "*"))
            if dv is None:
                sys.exit(f"no version for {dg}:{da} in {g}:{a}:{v}")
            deps.append((dg, da, dv))
    info = {"packaging": t(root, "packaging", "jar"), "deps": deps, "managed": managed,
            "own_managed": {k: v2 for k, v2 in managed.items()} if dm is not None else {},
            "props": props}
    _cache[key] = info
    return info

def main():
    roots, pins = [], PINS
    for line in open(os.path.join(ROOT, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        g, a, v = (coord + ":").split(":")[:3]
        if kind == "pin":
            pins[(g, a)] = v
        elif kind == "skip":
            SKIP.add(f"{g}:{a}")
        else:
            roots.append((kind, g, a, v))
    sel = {}  # (g,a) -> version
    def want(g, a, v):
        if (g, a) in pins:
            v = pins[(g, a)]
        elif (g, "*") in pins:
            v = pins[(g, "*")]
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
            return True
        return False
    for _, g, a, v in roots:
        want(g, a, v)
    while True:
        # walk from the roots with the currently selected versions
        changed = False
        reach = {}  # (g,a) -> set of scopes
        todo = [(s, g, a) for s, g, a, _ in roots]
        while todo:
            # fetch every POM of this wave in one mvn run
            fetch_poms([(g, a, sel[(g, a)]) for _, g, a in todo])
            nxt = []
            for scope, g, a in todo:
                if scope in reach.get((g, a), set()):
                    continue
                reach.setdefault((g, a), set()).add(scope)
                info = read_pom(g, a, sel[(g, a)])
                if info is None:
                    continue
                for (mg, ma), mv in info["own_managed"].items():
                    if mg == g and (mg, ma) in sel and want(mg, ma, mv):
                        changed = True
                for dg, da, dv in info["deps"]:
                    if skipped(dg, da):
                        continue
                    if want(dg, da, dv):
                        changed = True
                    nxt.append((scope, dg, da))
            todo = nxt
        if not changed:
            break
    out = []
    for (g, a), scopes in sorted(reach.items()):
        v = sel[(g, a)]
        info = read_pom(g, a, v)
        if info is None:
            sys.exit(f"{g}:{a}:{v} is not served: pin a served version in android-deps.txt")
        dep_names = {(dg, da) for dg, da, _ in info["deps"]}
        if (g, a + "-android") in dep_names or (g, a + "-jvm") in dep_names:
            continue  # KMP root: its own artifact holds only metadata
        typ = "aar" if info["packaging"] == "aar" else "jar"
        scope = "compile" if "main" in scopes else "test"
        out.append((g, a, v, typ, scope))
    # 1. the lock file that tools/aar-install.sh reads
    with open(os.path.join(ROOT, "android-deps.lock"), "w") as f:
        f.write("# generated by tools/android-deps.py from android-deps.txt: group:artifact:version:type:scope\n")
        for o in out:
            f.write("%s:%s:%s:%s:%s\n" % o)
    # 2. the root pom's dependency list, so that Maven downloads every file before the install step
    excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            "</exclusion></exclusions>")
    deps = [f"          <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            + (f"<type>{typ}</type>" if typ != "jar" else "") + f"{excl}</dependency>"
            for g, a, v, typ, scope in out]
    pom_file = os.path.join(ROOT, "pom.xml")
    text = open(pom_file).read()
    text, n = re.subn(r"(<!-- BEGIN android-deps[^\n]*\n).*?([ \t]*<!-- END android-deps)",
                      lambda m: m.group(1) + "".join(d + "\n" for d in deps) + m.group(2),
                      text, flags=re.S)
    if n != 1:
        sys.exit("pom.xml needs one <!-- BEGIN android-deps --> ... <!-- END android-deps --> region")
    open(pom_file, "w").write(text)
    print(f"{len(out)} artifacts ({sum(1 for o in out if o[3]=='aar')} AARs) written to pom.xml and android-deps.lock")
    if "-v" in sys.argv:
        for o in out:
            print("  %s:%s:%s %s %s" % o)

if __name__ == "__main__":
    main()

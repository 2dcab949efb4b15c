#!/usr/bin/env python3
"""Resource linking for build/prepare.sh: makes the AARs' res readable for Debian's aapt (v1),
builds the framework stand-in package (the public android.R entries newer than the API 29
framework-res.apk that aapt reads, with their real ids, from build/framework-extra.txt), links
src/main/res with the libraries' res into target/resources.ap_, and writes R for the app, for
each library package and for the app's own second packages."""
import os, re, subprocess, sys, shutil

root, t, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aar_dir = os.path.join(t, "aar")
gen = os.path.join(t, "generated-sources", "r")
OWN_PACKAGES = ["com.jalvemex.library", "com.cylazo.qr_scanner", "com.cylazo.learning.hanzi"]


def newest(paths):
    m = 0
    for p in paths:
        for d, _, fs in os.walk(p):
            for f in fs:
                m = max(m, os.path.getmtime(os.path.join(d, f)))
        if os.path.isfile(p):
            m = max(m, os.path.getmtime(p))
    return m


def fix_library_res(src, dst):
    """The changes aapt v1 needs in newer AndroidX and Material resources."""
    macros = {}
    for d, _, fs in os.walk(src):
        for f in fs:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, fs in os.walk(src):
        rel = os.path.relpath(d, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        kind = os.path.basename(d).split("-")[0]
        for f in fs:
            s, o = os.path.join(d, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, o)
                continue
            x = open(s, encoding="utf-8").read()
            x = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), x)
            if kind == "values":
                x = re.sub(r"<macro [^>]*>[^<]*</macro>", "", x)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', x)

                def android_attr(m):
                    tag = m.group(0)
                    return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag

                def styleable(m):
                    return re.sub(r"<attr\b[^>]*>", android_attr, m.group(0))
                x = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, x, flags=re.S)
            else:
                x = x.replace('"@id/', '"@+id/')
            open(o, "w", encoding="utf-8").write(x)


ATTR_DEF = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)


def drop_redefined_attrs(fixed, defined):
    """aapt v1 refuses an attr that two libraries define with other formats (ExoPlayer 2 UI and
    Media3 UI): the later definition becomes a reference to the first."""
    for d, _, fs in os.walk(fixed):
        if not os.path.basename(d).startswith("values"):
            continue
        for f in fs:
            p = os.path.join(d, f)
            x = open(p, encoding="utf-8").read()

            def one(m, inside):
                attrs = m.group(1)
                n = re.search(r'name="([^"]+)"', attrs)
                if not n or n.group(1).startswith("android:"):
                    return m.group(0)
                name = n.group(1)
                if not ("format=" in attrs or (m.group(3) or "").strip()):
                    return m.group(0)
                if defined.setdefault(name, fixed) != fixed:
                    return f'<attr name="{name}"/>' if inside else ""
                return m.group(0)
            y = re.sub(r"<declare-styleable.*?</declare-styleable>",
                       lambda s: ATTR_DEF.sub(lambda m: one(m, True), s.group(0)), x, flags=re.S)
            parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", y, flags=re.S)
            y = "".join(p if p.startswith("<declare-styleable") else ATTR_DEF.sub(lambda m: one(m, False), p)
                        for p in parts)
            if y != x:
                open(p, "w", encoding="utf-8").write(y)


def library_res():
    dirs = []
    defined = {}
    # media3's UI first: exoplayer2's UI carries the same player layouts, and the app's views are media3's.
    for name in sorted(os.listdir(aar_dir), key=lambda n: (not n.startswith("media3-"), n)):
        d = os.path.join(aar_dir, name)
        if not os.path.isdir(os.path.join(d, "res")):
            continue
        fixed = os.path.join(d, "res-fixed")
        if not os.path.isdir(fixed):
            fix_library_res(os.path.join(d, "res"), fixed)
            drop_redefined_attrs(fixed, defined)
        dirs.append(fixed)
    return dirs


def framework_extra():
    """target/framework-extra.apk: package android (0x01) with the entries listed in
    build/framework-extra.txt ('type name 0xid' a line), each with its real id."""
    txt = os.path.join(root, "build", "framework-extra.txt")
    apk = os.path.join(t, "framework-extra.apk")
    if os.path.exists(apk) and os.path.getmtime(apk) > os.path.getmtime(txt):
        return apk
    work = os.path.join(t, "framework-extra")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    values, public = [], []
    for line in open(txt):
        typ, name, ident = line.split()
        if typ == "attr":
            values.append(f'<attr name="{name}" format="reference|color|dimension|float|integer|string|boolean|enum|flags|fraction"/>')
        elif typ == "color":
            values.append(f'<color name="{name}">#ff000000</color>')
        elif typ == "dimen":
            values.append(f'<dimen name="{name}">0dp</dimen>')
        elif typ == "style":
            values.append(f'<style name="{name}"/>')
        elif typ == "string":
            values.append(f'<string name="{name}">{name}</string>')
        elif typ == "integer":
            values.append(f'<integer name="{name}">0</integer>')
        elif typ == "bool":
            values.append(f'<bool name="{name}">false</bool>')
        elif typ == "id":
            values.append(f'<item type="id" name="{name}"/>')
        elif typ == "drawable":
            values.append(f'<drawable name="{name}">#00000000</drawable>')
        else:
            continue
        public.append(f'<public type="{typ}" name="{name}" id="{ident}"/>')
    with open(os.path.join(work, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values) + "\n</resources>\n")
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                    "-S", os.path.join(work, "res"), "-F", apk], check=True,
                   stderr=subprocess.DEVNULL)
    return apk


def read_symbols(path):
    """R.txt → {(type, name): (javatype, value)}"""
    out = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_r(package, names, symbols):
    by_type = {}
    for key in names:
        if key in symbols:
            by_type.setdefault(key[0], []).append((key[1], symbols[key]))
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ in sorted(by_type):
            f.write(f"  public static final class {typ} {{\n")
            for name, (jt, value) in sorted(by_type[typ]):
                f.write(f"    public static {jt} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


def main():
    app_res = os.path.join(root, "src", "main", "res")
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    libs = library_res()
    extra = framework_extra()
    ap = os.path.join(t, "resources.ap_")
    stamp = os.path.join(gen, "com", "cylazo", "R.java")
    inputs = [app_res, manifest, extra, os.path.join(root, "src", "main", "assets"), os.path.join(root, "build", "res.py")]
    if os.path.exists(ap) and os.path.exists(stamp) and os.path.getmtime(stamp) > newest(inputs):
        return
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", manifest, "-S", app_res, "-A", os.path.join(root, "src", "main", "assets")]
    for lib in libs:
        cmd += ["-S", lib]
    cmd += ["-I", framework, "-I", extra, "-F", ap, "-J", gen, "--output-text-symbols", t]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in r.stderr.splitlines() if "entry index" not in l and "warning" not in l.lower()]
    if r.returncode != 0:
        sys.stderr.write("\n".join(errors) + "\n")
        sys.exit("aapt failed")
    symbols = read_symbols(os.path.join(t, "R.txt"))
    packages = {}
    for name in os.listdir(aar_dir):
        d = os.path.join(aar_dir, name)
        if os.path.exists(os.path.join(d, "R.txt")) and os.path.exists(os.path.join(d, "package")):
            pkg = open(os.path.join(d, "package")).read().strip()
            if pkg and pkg != "com.cylazo":
                packages.setdefault(pkg, set()).update(read_symbols(os.path.join(d, "R.txt")).keys())
    for pkg in OWN_PACKAGES:
        packages[pkg] = set(symbols.keys())
    for pkg, names in packages.items():
        write_r(pkg, names, symbols)


main()

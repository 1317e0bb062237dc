#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars.

classes.jar and libs/*.jar of each AAR go into TARGET/classes (this module's jar); each
META-INF/*.kotlin_module gets the AAR's name in front, or modules of the same name overwrite
each other. res/ and AndroidManifest.xml go to TARGET/aar-res/NAME/ for the app's aapt run, with
`<id name="x"/>` rewritten as `<item type="id" name="x"/>`, which aapt1 reads.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, classes, res_out = (os.path.join(target, d) for d in ('aars', 'classes', 'aar-res'))
shutil.rmtree(classes, ignore_errors=True)
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(classes)
ID = re.compile(rb'<id\s+name=')


def unpack_jar(data, prefix):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir():
                continue
            if name.startswith('META-INF/') and name.endswith('.kotlin_module'):
                name = 'META-INF/' + prefix + '_' + os.path.basename(name)
            elif name.startswith('META-INF/') and name.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(jar.read(entry))


for aar in sorted(os.listdir(aars)):
    if not aar.endswith('.aar'):
        continue
    stem = aar[:-4]
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        for entry in z.infolist():
            name = entry.filename
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                unpack_jar(z.read(entry), stem + ('' if name == 'classes.jar' else '_' + os.path.basename(name)[:-4]))
            elif (name.startswith('res/') and not entry.is_dir()) or name == 'AndroidManifest.xml':
                data = z.read(entry)
                if name.startswith('res/values') and name.endswith('.xml'):
                    data = ID.sub(b'<item type="id" name=', data)
                path = os.path.join(res_out, stem, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as out:
                    out.write(data)

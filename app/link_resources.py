#!/usr/bin/env python3
"""Links the app's res/ with the res/ of every AAR (unpacked by android-deps) through Debian's aapt.

Writes R.java for each library package (the app keeps its committed R.java, whose ids res/values/public.xml
pins), the resource package that Robolectric loads (TARGET/ember.ap_), and the test_config.properties
through which Robolectric finds it. Debian's framework-res.apk (API 29) is aapt's -I, so resources
that only newer platforms read (folders qualified -v30 and up) are left out of the libraries' copies.
"""
import os, re, shutil, subprocess, sys

root, aar_res, target = sys.argv[1:4]
framework = '/usr/share/android-framework-res/framework-res.apk'
gen = os.path.join(target, 'generated-sources', 'r')
libs = os.path.join(target, 'lib-res')
for d in (gen, libs):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

NEWER = re.compile(r'-v(\d+)$')
# attributes of API 30 and up that framework-res 29 lacks: the lines that name them are dropped
NEWER_ATTRS = re.compile(r'[ \t]*<(attr|item) name="android:(lStar)"[^\n]*\n')
res_dirs, packages = [], []
for name in sorted(os.listdir(aar_res)):
    src = os.path.join(aar_res, name)
    manifest = open(os.path.join(src, 'AndroidManifest.xml')).read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if not os.path.isdir(os.path.join(src, 'res')):
        continue
    dst = os.path.join(libs, name)
    for folder in os.listdir(os.path.join(src, 'res')):
        m = NEWER.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(src, 'res', folder), os.path.join(dst, folder))
        for xml in os.listdir(os.path.join(dst, folder)):
            path = os.path.join(dst, folder, xml)
            if not xml.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            if NEWER_ATTRS.search(text):
                with open(path, 'w', encoding='utf-8') as out:
                    out.write(NEWER_ATTRS.sub('', text))
    if os.path.isdir(dst):
        res_dirs.append(dst)

app_manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'ember.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', app_manifest, '-I', framework,
       '-F', apk, '-S', os.path.join(root, 'src', 'main', 'res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(sorted(set(packages) - {'com.calretix.ember'}))]
subprocess.run(cmd, check=True)
os.remove(os.path.join(gen, 'com', 'calretix', 'ember', 'R.java'))

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write(f'android_merged_manifest={app_manifest}\n'
              f'android_resource_apk={apk}\n'
              'android_custom_package=com.calretix.ember\n')

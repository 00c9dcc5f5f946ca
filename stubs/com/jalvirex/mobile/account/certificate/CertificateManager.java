/*
 * Stand-in for the certificate SDK of the account-opening module (outside code that cannot be
 * had), written from the plug-ins' calls. The SDK runs only under a licence (the "LICENSE" of
 * configuration.xml's business module); this stand-in cannot verify one, so getInstance always
 * refuses, as a licence check must. Certificates already stored in the app's private files can
 * still be looked up.
 */
package com.jalvirex.mobile.account.certificate;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CertificateManager {

    private CertificateManager() {
    }

    /**
     * The manager for the licence; always refused here.
     *
     * @throws SecurityException the licence cannot be verified
     */
    public static CertificateManager getInstance(Context context, String license) {
        throw new SecurityException("certificate licence not accepted");
    }

    private static File certificateFile(Context context, String userId) {
        return new File(context.getFilesDir(), "cert_" + userId + ".pem");
    }

    /**
     * The stored certificate of the user, or null when there is none.
     */
    public static String getCertificate(Context context, String userId, String password) {
        File file = certificateFile(context, userId);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void importCertificate(Context context, String userId, String content, String password) throws IOException {
        FileOutputStream out = new FileOutputStream(certificateFile(context, userId));
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public void importCertificateWithIssuer(Context context, String userId, String content, String password, String issuer) throws IOException {
        importCertificate(context, userId, content, password);
    }

    /**
     * @throws UnsupportedOperationException this stand-in has no key engine
     */
    public String createPkcs10(Context context, String userId, String algorithm) {
        throw new UnsupportedOperationException("no PKCS#10 engine in this stand-in");
    }
}

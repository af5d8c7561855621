// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): uploads an object with one signed HTTP PUT
// to https://bucket.endpoint/key (OSS header signature with the STS token), retrying network
// failures up to maxErrorRetry times. Without a network the PUT fails with ClientException.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient {
    /**
     * Every upload goes out as application/octet-stream in this stub. When no type is set, the SDK
     * picks one from the object key's or the file's extension.
     */
    private static final String CONTENT_TYPE = "application/octet-stream";

    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentialProvider;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        // The context argument is ignored in this stub, while the SDK keeps and uses the
        // application context.
        this.endpoint = endpoint.replaceFirst("^https?://", "");
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
    }

    private String sign(String stringToSign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credentialProvider.getSecretKeyId().getBytes("UTF-8"), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(new File(path)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try {
            body = request.getUploadData() != null ? request.getUploadData() : readFile(request.getUploadFilePath());
        } catch (IOException e) {
            throw new ClientException("read " + request.getUploadFilePath() + " failed", e);
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String token = credentialProvider.getSecurityToken();
        String resource = "/" + request.getBucketName() + "/" + request.getObjectKey();
        String authorization;
        try {
            authorization = "OSS " + credentialProvider.getAccessKeyId() + ":"
                    + sign("PUT\n\n" + CONTENT_TYPE + "\n" + date + "\nx-oss-security-token:" + token + "\n" + resource);
        } catch (Exception e) {
            throw new ClientException("sign failed", e);
        }
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL("https://" + request.getBucketName() + "." + endpoint + "/" + request.getObjectKey());
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(conf.getConnectionTimeout());
                connection.setReadTimeout(conf.getSocketTimeout());
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", CONTENT_TYPE);
                connection.setRequestProperty("Date", date);
                connection.setRequestProperty("x-oss-security-token", token);
                connection.setRequestProperty("Authorization", authorization);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    // The error body is not read, so rawMessage is always null and no request ID
                    // is given. The SDK parses the service's XML error answer into the exception.
                    throw new ServiceException(code, connection.getResponseMessage(), null);
                }
                return new PutObjectResult(code, connection.getHeaderField("ETag"));
            } catch (IOException e) {
                last = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        throw new ClientException("upload " + resource + " failed", last);
    }
}

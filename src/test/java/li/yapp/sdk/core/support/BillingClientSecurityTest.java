/*
 * Generates a fresh RSA key pair, signs a purchase JSON with SHA1withRSA, and Base64-encodes the
 * public key and the signature without line breaks. It then checks that verifyPurchase accepts
 * only that exact pair.
 */
package li.yapp.sdk.core.support;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The purchase signature check that the licence check rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingClientSecurityTest {

    @Test
    public void purchaseSignedWithTheAppKeyPassesAndAnyOtherFails() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"productId\":\"li.yapp.activation\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        BillingClientSecurity security = new BillingClientSecurity();
        assertTrue(security.verifyPurchase(publicKey, purchase, signature));
        // Changing purchaseState from 0 to 1 alters the signed bytes, so the same signature must
        // fail.
        assertFalse(security.verifyPurchase(publicKey, purchase.replace("0}", "1}"), signature));
        assertFalse(security.verifyPurchase(publicKey, purchase, ""));
        assertFalse(security.verifyPurchase(publicKey, purchase, "not*base64"));
        // An unusable key makes verifyPurchase throw IOException instead of returning false.
        assertThrows(IOException.class, () -> security.verifyPurchase("AAAA", purchase, signature));
    }
}

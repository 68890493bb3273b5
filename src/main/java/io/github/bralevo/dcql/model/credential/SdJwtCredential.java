/*
 * Parses a serialized SD-JWT and decodes its disclosures back into the signed JWT's payload. The
 * result is kept as the claims map, which evaluators read.
 */
package io.github.bralevo.dcql.model.credential;

import com.authlete.sd.SDJWT;
import com.authlete.sd.SDObjectDecoder;
import com.nimbusds.jwt.SignedJWT;
import lombok.Getter;

import java.text.ParseException;
import java.util.Map;

@Getter
public class SdJwtCredential extends CredentialBase {

    /** The issuer-signed JWT's payload, disclosures applied. */
    private final Map<String, Object> claims;

    /** Throws IllegalArgumentException for a non-SD-JWT. */
    public SdJwtCredential(String raw) {
        super(raw);
        // Text that is not an SD-JWT fails here, before any JWT parsing. The test expects an
        // IllegalArgumentException for such text.
        SDJWT sdJwt = SDJWT.parse(raw);
        try {
            claims = new SDObjectDecoder().decode(
                SignedJWT.parse(sdJwt.getCredentialJwt()).getPayload().toJSONObject(), sdJwt.getDisclosures());
        } catch (ParseException e) {
            // Wraps the checked ParseException so that callers only see the unchecked exception
            // named above.
            throw new IllegalArgumentException(e);
        }
    }
}

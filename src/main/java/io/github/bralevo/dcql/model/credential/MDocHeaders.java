package io.github.bralevo.dcql.model.credential;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode, toString, an empty constructor and one taking alg
 * then x5Chain, in field order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MDocHeaders {

    /**
     * The cryptographic algorithm used for securing the protected headers.
     */
    private String alg;

    /**
     * A list of X.509 certificates, used for validating the issuer signed data. The certificate of the issuer is the first element, followed by the sub-CA certificates in order, if applicable.
     */
    private List<X509Certificate> x5Chain;
}

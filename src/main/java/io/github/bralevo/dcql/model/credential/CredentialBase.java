package io.github.bralevo.dcql.model.credential;

public abstract class CredentialBase {
    /**
     * The raw representation of the credential.
     */
    protected final String raw;

    public String getRaw() {
        return raw;
    }

    /**
     * Stores the given string as is; null is not rejected here.
     */
    public CredentialBase(String raw) {
        this.raw = raw;
    }
}

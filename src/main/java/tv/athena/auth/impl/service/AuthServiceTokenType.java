package tv.athena.auth.impl.service;

/**
 * The kind of token the service channel is bound with.
 */
public enum AuthServiceTokenType {
    TYPE_NEW_UDB_TOKEN(4);

    private final int value;

    AuthServiceTokenType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

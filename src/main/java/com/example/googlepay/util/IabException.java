package com.example.googlepay.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has associated with it an IabResult instance that provides more information on
 * the problem.
 **/
public class IabException extends Exception {

    /**
     * Holds the response code and message; the exception message is that same message.
     */
    IabResult mResult;

    public IabException(int response, String message) {

        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {

        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult r) {

        this(r, null);
    }

    /**
     * Every constructor ends here; cause may be null.
     */
    public IabException(IabResult r, Exception cause) {

        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabResult getResult() {

        return mResult;
    }
}

package com.lanlalin.indiegame.entity;

import java.io.Serializable;

/**
 * Attachment of a mail. Kept whole inside MailInfo; no field is read yet.
 */
public class Attachment implements Serializable {
}

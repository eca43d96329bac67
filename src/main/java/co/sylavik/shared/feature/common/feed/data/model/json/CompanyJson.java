/*
 * Maps a server company record to a domain company, failing validation when its id is missing.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import community.Company;

/**
 * The company hosting a live challenge, as the server sends it.
 */
public class CompanyJson {
    public String id;
    public String name;

    public Company mapToDomain() throws DomainValidationException {
        try {
            // Raising the null id here sends it through the catch, which wraps it as a "Company"
            // validation error carrying the null id.
            if (id == null) {
                throw new NullPointerException("id");
            }
            return new Company(id, name);
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("Company", id, e);
        }
    }
}

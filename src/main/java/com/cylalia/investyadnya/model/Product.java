/*
 * Maps one JSON node holding a category object and a list of child nodes of the same type, so Gson
 * can read a tree of any depth in one pass.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    @SerializedName("productCategory")
    private ProductCategory productCategory;
    /**
     * Each element is itself a Product, so walking the tree means recursing into getProducts; a
     * node whose "products" key is absent carries null rather than an empty list.
     */
    @SerializedName("products")
    private List<Product> products;

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * The category object nested under "productCategory"; only its name is read.
     */
    public static class ProductCategory {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
